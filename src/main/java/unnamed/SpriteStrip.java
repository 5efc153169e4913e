package unnamed;

/**
 * A sprite strip: frameCount frames, the images of ids firstId, firstId + 1, ... (ItemIcons), drawn
 * one frame at a time.
 */
public final class SpriteStrip {
    /** The number of frames. */
    public int frameCount;
    private final int firstId;

    public SpriteStrip(int frames, int firstId) {
        this.frameCount = frames;
        this.firstId = firstId;
    }

    /** Draws frame at (x, y) with the transform and anchor. */
    public void drawFrame(int frame, int x, int y, int transform, int anchor, ScaledGraphics g) {
        // Frame n draws image firstId + n: with firstId 40, frame 2 draws image 42.
        ItemIcons.draw(g, this.firstId + frame, x, y, transform, anchor);
    }
}
