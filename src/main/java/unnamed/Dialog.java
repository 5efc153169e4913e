/*
 * Keeps one shared message box. show fills its title and text and makes it visible. update hides
 * it once one of the checked input flags or a pending release is seen, then clears the keys and
 * the release request. paint centres the box and wraps the text to its width.
 */
package unnamed;

import main.GameStarter;

/**
 * The message dialog over any screen (-126): a title and a text, closed by fire, a soft key or a
 * tap.
 */
public final class Dialog {
    private static Dialog instance = new Dialog();
    public boolean visible;
    public String title;
    public String text;

    public static Dialog getInstance() {
        return instance;
    }

    public void show(String title, String text) {
        this.title = title;
        this.text = text;
        this.visible = true;
    }

    public void update() {
        if (this.visible && (GameStarter.flags[5] || GameStarter.flags[12] || GameStarter.flags[13] || GameStarter.releaseRequested)) {
            this.visible = false;
            GameStarter.clearKeys();
            GameStarter.releaseRequested = false;
        }
    }

    public void paint(ScaledGraphics g) {
        if (!this.visible) {
            return;
        }
        // Width is the screen less 20 pixels, capped at 240; the text wraps 10 pixels narrower.
        int width = Math.min(GameStarter.screenWidth - 20, 240);
        String[] lines = FontRenderer.defaultFont.lookup(this.text, width - 10);
        int line = FontRenderer.defaultFont.lineHeight();
        // One extra line holds the title, plus 12 pixels of padding: three wrapped lines at
        // 12-pixel lines give (3 + 1) * 12 + 12 = 60.
        int height = (lines.length + 1) * line + 12;
        int x = (GameStarter.screenWidth - width) / 2;
        int y = (GameStarter.screenHeight - height) / 2;
        PanelPainter.drawPanel(g, x, y, width, height, 0xe0c080, false);
        FontRenderer.focusedFont.drawText(g, this.title, GameStarter.centerX, y + 4, 2);
        for (int i = 0; i < lines.length; i++) {
            FontRenderer.defaultFont.drawText(g, lines[i], GameStarter.centerX, y + 6 + (i + 1) * line, 2);
        }
    }
}
