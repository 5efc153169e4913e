package unnamed;

/**
 * The info box of the upgrade tree (where a MenuNode's text shows) and the sparkle strip that
 * plays over a node.
 */
public final class InfoPanel {
    public static int x = 10;
    public static int y = 40;
    public static int width = 160;
    public static int height = 180;
    public static Strip sparkle = new Strip(4, 900);

    /** A strip of frames: images by id, from the first one on. */
    public static final class Strip {
        public int frameCount;
        private final int firstId;

        Strip(int frameCount, int firstId) {
            this.frameCount = frameCount;
            this.firstId = firstId;
        }

        public void drawFrame(int frame, int x, int y, int transform, int anchor, ScaledGraphics g) {
            ItemIcons.draw(g, this.firstId + frame, x, y, transform, anchor);
        }
    }
}
