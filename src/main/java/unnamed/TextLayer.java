package unnamed;

/** A line of text that scrolls leftwards through a box (ScrollingTextRenderer's message). */
public final class TextLayer {
    /**
     * One offset is shared by every call, so two long texts drawn in the same frame both advance
     * it.
     */
    private static int offset;

    /** The text starts again at the box's left edge. */
    public static void update() {
        offset = 0;
    }

    /**
     * Draws the text from (x, y) in a box width by height: a text that fits stands still, a longer
     * one moves a pixel left at each draw and starts again once it has passed.
     */
    public static void drawText(ScaledGraphics g, String text, int x, int y, int width, int height, int colour) {
        FontRenderer font = FontRenderer.defaultFont;
        int textWidth = font.stringWidth(text);
        if (textWidth <= width) {
            font.drawText(g, text, x, y, 0, colour);
            return;
        }
        int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
        g.setClip(x, y, width, height);
        // At offset 0 the text begins at the box's right edge and moves left as the offset grows.
        font.drawText(g, text, x + width - offset, y, 0, colour);
        g.graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        // The offset wraps after width + textWidth draws, once the text's end has left the left
        // edge. For example, width 100 and a 250-pixel text give 350 draws per pass.
        offset = (offset + 1) % (width + textWidth);
    }
}
