package unnamed;

import java.util.Vector;

/**
 * The map travel data of the resource /maps.txt: the one-way links (entries) and the rows of
 * neighbouring maps (routes) that LinkScheduler builds its link table from.
 */
public final class LinkData {
    /** A one-way link from map fromMap to map toMap, of a kind as in LinkTable.Link, with two or three values. */
    public static final class ItemEntry {
        public int fromMap;
        public int toMap;
        public int kind;
        /** The link has a third value, nodeC. */
        public boolean hasNodeC;
        public int nodeA;
        public int nodeB;
        public int nodeC;
    }

    private static final Vector rows = DataUtils.readRows("/maps.txt", 0);
    public static final ItemEntry[] entries = entries();
    public static final int[][] routes = routes();


    private static Vector rows(String kind) {
        Vector found = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.elementAt(i);
            if (row[0].equals(kind)) {
                found.addElement(row);
            }
        }
        return found;
    }

    private static ItemEntry[] entries() {
        Vector links = rows("link");
        ItemEntry[] entries = new ItemEntry[links.size()];
        for (int i = 0; i < entries.length; i++) {
            String[] row = (String[]) links.elementAt(i);
            int[] values = new int[3];
            for (int v = 4; v < row.length && v < 7; v++) {
                values[v - 4] = Integer.parseInt(row[v]);
            }
            ItemEntry entry = entries[i] = new ItemEntry();
            entry.fromMap = Integer.parseInt(row[1]);
            entry.toMap = Integer.parseInt(row[2]);
            entry.kind = Integer.parseInt(row[3]);
            entry.hasNodeC = row.length > 6;
            entry.nodeA = values[0];
            entry.nodeB = values[1];
            entry.nodeC = values[2];
        }
        return entries;
    }

    private static int[][] routes() {
        Vector chains = rows("route");
        int[][] routes = new int[chains.size()][];
        for (int i = 0; i < routes.length; i++) {
            String[] row = (String[]) chains.elementAt(i);
            routes[i] = new int[row.length - 1];
            for (int m = 1; m < row.length; m++) {
                routes[i][m - 1] = Integer.parseInt(row[m]);
            }
        }
        return routes;
    }
}
