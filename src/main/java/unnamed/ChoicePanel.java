/*
 * Shows a dialog box of wrapped text, centred and sized to fit that text, with up to three buttons
 * below it. setLabel or setLabelWithButtons fill the text and size the box. draw paints it when
 * dialogs aren't hidden. tick exits the game once a deadline armed by restartTimer has passed.
 */
package unnamed;

import main.GameStarter;

/**
 * A panel that holds a small amount of text and up to three buttons.
 */
public final class ChoicePanel extends Panel {

    private String[] lines;
    public boolean active;
    private int boxHeight;
    /**
     * Default side margin, narrowed to 10 for widths up to 176 and widened to 80 above 320.
     */
    private int margin = 35;
    /**
     * -1 means no deadline; otherwise it holds an absolute GameClock time.
     */
    private long deadline = -1;

    public ChoicePanel() {
        if (GameStarter.screenWidth <= 176) {
            margin = 10;
        }

        if (GameStarter.screenWidth > 320) {
            margin = 80;
        }

    }

    public void restartTimer() {
        setLabelWithButtons(StringTable.pleaseWaitText, null, null, null);
        GameStarter.currentMenu = this;
        // Must follow setLabelWithButtons, which resets deadline to -1.
        deadline = GameClock.getTime() + 5000;
    }

    public void clearDeadline() {
        GameStarter.currentMenu = this;
        deadline = -1;
    }

    public void setLabel(String text) {
        // Text wraps at the width minus both margins and 20, so 240 with margin 35 gives 150.
        lines = FontRenderer.primaryFont.lookup(text, GameStarter.screenWidth - ((margin << 1) + 20));

        // The box stays 80 high for up to four lines; from five lines it is lines times line
        // height plus 20, e.g. 6 lines at height 16 give 116.
        boxHeight = 80;
        if (lines.length >= 5) {
            boxHeight = lines.length * FontRenderer.primaryFont.lineHeight() + 20;
        }
    }

    public void setLabelWithButtons(String text, MenuItem leftButton, MenuItem centreButton, MenuItem rightButton) {
        lines = FontRenderer.primaryFont.lookup(text, GameStarter.screenWidth - ((margin << 1) + 20));

        this.leftButton = leftButton;
        this.centreButton = centreButton;
        this.rightButton = rightButton;

        boxHeight = 80;
        if (lines.length >= 5) {
            boxHeight = lines.length * FontRenderer.primaryFont.lineHeight() + 20;
        }

        // layout!
        if (GameStarter.largeUi) {

            // Buttons are only placed here in large UI; otherwise their coordinates stay as given.
            if (leftButton != null) {
                this.leftButton.y = (GameStarter.screenWidth / 2) - 68 - 5;
                this.leftButton.x = GameStarter.screenHeight - 50;
            }

            if (rightButton != null) {
                this.rightButton.y = (GameStarter.screenWidth / 2) + 5;
                this.rightButton.x = GameStarter.screenHeight - 50;
            }

            if (centreButton != null) {
                this.centreButton.y = (GameStarter.screenWidth / 2) - 35;
                this.centreButton.x = GameStarter.screenHeight - 50;

            }

        }

        active = false;
        deadline = -1;
    }

    @Override
    public void draw(ScaledGraphics g) {
        g.clear(0, 0, GameStarter.screenWidth, GameStarter.screenHeight);

        if (!Layout.hideDialogs) {
            // The box's bottom edge sits 38 above the screen bottom.
            int dy = GameStarter.screenHeight - boxHeight - 38;
            PanelPainter.drawText(margin, dy, GameStarter.screenWidth - (margin << 1), boxHeight, g);
            // Centres the text block vertically, e.g. box 80 with 3 lines of 16 shifts down 16.
            dy += (boxHeight - lines.length * FontRenderer.primaryFont.lineHeight()) / 2;
            dy -= 2;

            if (active) {
                // Moves the text down to leave room for the marker drawn 12 above it.
                dy += 8;
                GameStarter.drawMarker(GameStarter.centerX, dy - 12, g);
            }

            for (int i = 0; i < lines.length; i++) {
                FontRenderer.secondaryFont.drawText(g, lines[i], GameStarter.centerX, dy, 2);
                dy += FontRenderer.primaryFont.lineHeight();
            }

            // Buttons are drawn only while dialogs are shown.
            super.draw(g);
        }
    }

    @Override
    public void tick() {
        super.tick();

        // leave once the timeout set by restartTimer has passed
        if (deadline != -1 && GameClock.getTime() > deadline) {
            GameStarter.exit();
        }

    }
}
