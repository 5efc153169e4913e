package unnamed;

/**
 * A sprite strip: rowOffset frames, the images of ids firstId, firstId + 1, ... (ItemIcons), drawn
 * one frame at a time.
 */
public final class remainingRows {
    /** The number of frames. */
    public int rowOffset;
    private final int firstId;

    public remainingRows(int frames, int firstId) {
        this.rowOffset = frames;
        this.firstId = firstId;
    }

    /** Draws frame at (x, y) with the transform and anchor. */
    public void drawRow(int frame, int x, int y, int transform, int anchor, ScaledGraphics g) {
        ItemIcons.draw(g, this.firstId + frame, x, y, transform, anchor);
    }

    public void drawFrame(int frame, int x, int y, int transform, int anchor, ScaledGraphics g) {
        drawRow(frame, x, y, transform, anchor, g);
    }
}
