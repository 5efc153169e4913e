package unnamed;

import java.util.Vector;

/**
 * The on-screen notices: each text line shows for a few seconds at the top of the game screen.
 */
public final class Console {
    public static Console info = new Console();
    private static final long SHOWN = 4000;
    /** The texts shown, newest last, and when each was shown. */
    public final Vector lines = new Vector();
    private final Vector times = new Vector();

    /** Shows a notice; type 0 is a plain text line. */
    public synchronized void show(String text, int type) {
        this.lines.addElement(text);
        this.times.addElement(new Long(System.currentTimeMillis()));
        // Only the 5 newest texts are kept. lines and times are trimmed together so index i of
        // each stays the same text.
        while (this.lines.size() > 5) {
            this.lines.removeElementAt(0);
            this.times.removeElementAt(0);
        }
    }

    public synchronized void paint(ScaledGraphics g) {
        long now = System.currentTimeMillis();
        // Texts older than 4 seconds are dropped here at paint, oldest first. The loop stops at
        // the first young one, since they are in show order.
        while (this.times.size() > 0 && now - ((Long) this.times.elementAt(0)).longValue() > SHOWN) {
            this.lines.removeElementAt(0);
            this.times.removeElementAt(0);
        }
        int y = 2;
        for (int i = 0; i < this.lines.size(); i++) {
            // A text with line breaks takes one row per line.
            String[] rows = ((String) this.lines.elementAt(i)).split("\n");
            for (int r = 0; r < rows.length; r++) {
                FontRenderer.defaultFont.drawText(g, rows[r], main.GameStarter.centerX, y, 2, 0xffff80);
                y += FontRenderer.defaultFont.lineHeight();
            }
        }
    }
}
