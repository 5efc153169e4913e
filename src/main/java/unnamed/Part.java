package unnamed;

import java.util.Vector;

/**
 * A body part of the character art (head, body or leg): its pieces, each an image id drawn at an
 * offset. The table is the resource /parts.txt: per line a part id, then image id, dx, dy of each
 * piece.
 */
public final class Part {
    /** A piece: an image drawn at an offset. */
    public static final class Piece {
        public int imageId;
        public int dx;
        public int dy;
    }

    public Piece[] pieces;

    /**
     * The array holds the highest part id plus one. Ids with no row stay null: rows for ids 0 and
     * 4 give five slots, with 1 to 3 null.
     */
    static Part[] loadAll() {
        Vector rows = DataUtils.readRows("/parts.txt", 0);
        int size = 0;
        for (int i = 0; i < rows.size(); i++) {
            size = Math.max(size, Integer.parseInt(((String[]) rows.elementAt(i))[0]) + 1);
        }
        Part[] parts = new Part[size];
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.elementAt(i);
            Part part = new Part();
            // Values that do not fill a whole triple are ignored: eight values after the id give
            // two pieces.
            part.pieces = new Piece[(row.length - 1) / 3];
            for (int p = 0; p < part.pieces.length; p++) {
                part.pieces[p] = new Piece();
                part.pieces[p].imageId = Integer.parseInt(row[1 + 3 * p]);
                part.pieces[p].dx = Integer.parseInt(row[2 + 3 * p]);
                part.pieces[p].dy = Integer.parseInt(row[3 + 3 * p]);
            }
            // A repeated part id keeps the last row.
            parts[Integer.parseInt(row[0])] = part;
        }
        return parts;
    }
}
