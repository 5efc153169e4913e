package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font of the game: draws text anchored left (0), right (1) or centred (2), and wraps it.
 */
public final class FontRenderer {
    public static FontRenderer defaultFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffffff);
    public static FontRenderer focusedFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xffff00);
    private final Font face;
    private final int colour;

    private FontRenderer(int size, int style, int colour) {
        this.face = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.colour = colour;
    }

    public void drawText(ScaledGraphics g, String text, int x, int y, int anchor) {
        drawText(g, text, x, y, anchor, this.colour);
    }

    public void drawText(ScaledGraphics g, String text, int x, int y, int anchor, int colour) {
        Graphics graphics = g.graphics;
        graphics.setFont(this.face);
        graphics.setColor(colour);
        int align = anchor == 1 ? Graphics.RIGHT : anchor == 2 ? Graphics.HCENTER : Graphics.LEFT;
        graphics.drawString(text, x * ScaledGraphics.scale, y * ScaledGraphics.scale, align | Graphics.TOP);
    }

    public int lineHeight() {
        return this.face.getHeight() / ScaledGraphics.scale;
    }

    public int stringWidth(String text) {
        return this.face.stringWidth(text) / ScaledGraphics.scale;
    }

    /** Splits the text into lines no wider than width, breaking at spaces and at newlines. */
    public String[] lookup(String text, int width) {
        java.util.Vector lines = new java.util.Vector();
        String[] paragraphs = text.split("\n");
        for (int p = 0; p < paragraphs.length; p++) {
            String line = "";
            String[] words = paragraphs[p].split(" ");
            for (int w = 0; w < words.length; w++) {
                String next = line.length() == 0 ? words[w] : line + " " + words[w];
                if (line.length() > 0 && stringWidth(next) > width) {
                    lines.addElement(line);
                    line = words[w];
                } else {
                    line = next;
                }
            }
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    // The fonts that popup lines pick by number.
    // ("|n|": -1 default, 0 primary, 1 secondary, 2 tertiary, 3 redFont, 4 greenFont, 5 orangeFont,
    // 7 blueFont, 8 and 9 largeFont) and the message list's fonts
    public static FontRenderer primaryFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xffffff);
    public static FontRenderer secondaryFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffe060);
    public static FontRenderer tertiaryFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x9a9a9a);
    public static FontRenderer redFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xff6060);
    public static FontRenderer greenFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_BOLD, 0x60ff60);
    public static FontRenderer orangeFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xffa040);
    public static FontRenderer blueFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_BOLD, 0x80c0ff);
    public static FontRenderer largeFont = new FontRenderer(Font.SIZE_LARGE, Font.STYLE_BOLD, 0xffffff);
    public static FontRenderer smallFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xd0d0d0);
    public static FontRenderer smallAltFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffe060);
    public static FontRenderer subtitleFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_ITALIC, 0xb0d0ff);

    /** The font of the timers, and the timers' colour. */
    public static FontRenderer timerFont = new FontRenderer(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffffff);
    public static int timerColour = 0xffff80;
    /** The colours of ScrollingTextRenderer: its message and its key hint. */
    public static int color = 0xffffff;
    public static int highlightColor = 0xffff00;
}
