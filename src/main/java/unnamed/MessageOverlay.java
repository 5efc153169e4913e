/*
 * Holds one on-screen message in static state: queueMessage or showIntro store it, drawMessage
 * paints it in a panel near the top centre, and tickDown counts its lifetime down until reset
 * clears everything.
 */
package unnamed;

import main.GameStarter;

public final class MessageOverlay {
    public static boolean hasPending = false;
    private static String pendingText;
    private static String pendingLabel = null;
    private static int displayTicks = 0;
    public static boolean overlayShown = false;

    /**
     * Null text is ignored and the current message stays; any other text replaces it outright.
     */
    public static void queueMessage(String text, String label, int ticks) {
        if (text != null) {
            hasPending = true;
            pendingText = text;
            pendingLabel = label;
            displayTicks = ticks;
        }
    }

    public static void showIntro() {
        queueMessage(StringTable.introText, null, 1000);
        // Set after queueing so drawMessage picks the icon layout for this message.
        overlayShown = true;
    }

    public static void drawMessage(ScaledGraphics canvas) {
        // An intro message is drawn only once its count is at or below 4990; other messages are
        // drawn whenever pending.
        if (hasPending && (!overlayShown || displayTicks <= 4990)) {
            PanelPainter.drawPanel(canvas, GameStarter.centerX - 75, 10, 150, 55, 0xffffff, false);
            if (overlayShown) {
                canvas.drawImage(Resources.introIcon, GameStarter.centerX - FontRenderer.primaryFont.stringWidth(pendingText) / 2 - 10, 38, Palette.center);
                FontRenderer.primaryFont.drawText(canvas, pendingText, GameStarter.centerX + 5, 31, 2);
            } else if (pendingLabel != null) {
                FontRenderer.primaryFont.drawText(canvas, pendingText, GameStarter.centerX, 23, 2);
                FontRenderer.secondaryFont.drawText(canvas, pendingLabel, GameStarter.centerX, 40, 2);
            } else {
                FontRenderer.primaryFont.drawText(canvas, pendingText, GameStarter.centerX, 31, 2);
            }

        }
    }

    // Counts the display time down and clears the message when it runs out.
    public static void tickDown() {
        // A count of zero is never decremented, so such a message stays until reset; a count of 3
        // clears on the third call.
        if (displayTicks > 0 && --displayTicks == 0) {
            reset();
        }
    }

    public static void reset() {
        pendingText = "";
        pendingLabel = null;
        overlayShown = false;
        displayTicks = 0;
        hasPending = false;
    }
}
