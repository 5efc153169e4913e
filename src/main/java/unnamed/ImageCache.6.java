package unnamed;

import main.GameStarter;

public final class ImageCache extends CacheBase implements ActionHandler {

    public int width = 100;
    public int textOffsetY;
    public String[] lines;
    public int x;
    public int lastIndex;
    public int maxScroll;
    private static long lastTick;
    private static long currentTime;
    private int countdown;
    public int mode;
    public static int scrollOffset;

    /*
     * Line prefixes: "--" draws a separator, "|font|text" or "|font|align|text"
     * switches the font, "<...>" draws a countdown that ticks once per second.
     */
    public void draw(ScaledGraphics g, int y) {
        int panelWith = this.x;
        int fontWith = this.lastIndex;
        int headStartX = this.width;
        int xC = g.getX();
        int gy = g.getY();

        g.translate(0, -y);

        if (panelWith <= 0 || fontWith <= 0) {
            if (!GameStarter.state.alwaysDraw)
                return;
        }

        // Declared outside the loop, so a font chosen by a "|" line stays in effect for every
        // following line until another "|" line changes it.
        int type = -1;
        for (int i = 0; i < lines.length; i++) {
            if (this.lines[i].startsWith("--")) {
                g.setColor(0xffffff);
                // Rows are 12 pixels apart; the separator sits 6 pixels above its row and is inset
                // 10 pixels on each side.
                g.fillRect(panelWith + 10,
                        fontWith + textOffsetY + i * 12 - 6,
                        headStartX - 20,
                        1);

            } else {
                FontRenderer font = FontRenderer.mode;
                int align = 2;
                String sw = this.lines[i];

                if (this.lines[i].startsWith("|")) {
                    String[] aa = Logger.split(this.lines[i], "|", 0);
                    if (aa.length == 3) {
                        sw = aa[2];
                    }

                    if (aa.length == 4) {
                        sw = aa[3];
                        align = Integer.parseInt(aa[2]);
                    }

                    type = Integer.parseInt(aa[1]);
                }

                switch (type) {
                    case -1:
                        font = FontRenderer.mode;
                        break;
                    case 0:
                        font = FontRenderer.plain;
                        break;
                    case 1:
                        font = FontRenderer.bold;
                        break;
                    case 2:
                        font = FontRenderer.large;
                        break;
                }

                if (this.lines[i].startsWith("<")) {
                    String[] a = Logger.split(Logger.split(this.lines[i], "<", 0)[1], ">", 1);
                    // A countdown of zero is reloaded from the line, so it restarts instead of
                    // staying at zero.
                    if (this.countdown == 0) {
                        this.countdown = Integer.parseInt(a[1]);
                    } else {
                        currentTime = GameClock.now();
                        // Decrements at most once per draw call, however long since the last tick.
                        // lastTick is static, so all instances share one tick clock.
                        if (currentTime - lastTick >= 1000L) {
                            lastTick = currentTime;
                            this.countdown--;
                        }
                    }

                    font.draw(g, this.countdown + " " + a[2], panelWith + this.width / 2,
                            fontWith + textOffsetY + i * 12 - this.mode, align);
                } else {
                    // Align 2 centres on the panel, align 1 right-aligns 5 pixels in from the
                    // edge; any other value draws nothing.
                    if (align == 2) {
                        font.draw(g, sw, panelWith + this.width / 2,
                                fontWith + textOffsetY + i * 12 - this.mode, align);
                    }

                    if (align == 1)
                        font.draw(g, sw, panelWith + this.width - 5,
                                fontWith + textOffsetY + i * 12 - this.mode, align);
                }
            }
        }
        GameStarter.advance(g);
        g.translate(xC, gy);
    }

    private void scrollBy(int i) {
        // Scrolls whole 12-pixel rows, clamped to 0..maxScroll. The upper clamp runs last, so a
        // negative maxScroll wins.
        scrollOffset += i * 12;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        }
    }
}
