package unnamed;

/**
 * Draws a framed panel.
 */
public class PanelPainter {
    /** A filled panel with a border; the flag draws it lit. */
    public static void drawPanel(ScaledGraphics g, int x, int y, int width, int height, int colour, boolean lit) {
        // The fill ignores colour; only the border uses it.
        g.fillRect(x, y, width, height, lit ? 0xfff0c0 : 0x203850);
        g.setColor(colour);
        g.drawRect(x, y, width, height);
    }

    /**
     * This always draws a dark, unlit panel with a white border. No text is drawn here.
     */
    public static void drawText(int x, int y, int width, int height, ScaledGraphics g) {
        drawPanel(g, x, y, width, height, 0xffffff, false);
    }
}
