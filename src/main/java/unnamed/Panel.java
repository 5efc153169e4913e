package unnamed;

import main.GameStarter;

/**
 * A dialog over the screen (GameStarter.currentMenu) with up to three buttons, left, centre and
 * right, pressed by the soft keys, fire or a tap.
 */
public class Panel {
    public MenuItem leftButton;
    public MenuItem centreButton;
    public MenuItem rightButton;
    /** The dialog's list runs (MenuScreen's runner is alive). */
    public boolean listRunning;

    /** Draws the buttons; a subclass draws its content first. */
    public void draw(ScaledGraphics g) {
        Renderer.draw(g, this.leftButton, this.centreButton, this.rightButton);
    }

    /** Draws the dialog. */
    public void onEvent(ScaledGraphics g) {
        draw(g);
    }

    /** The selection of the dialog's list changed to that index. */
    public void onSelect(int index) {
    }

    /** One tick of the dialog. */
    public void onRefresh() {
        tick();
    }

    /** One tick: a pressed button performs its action. */
    public void tick() {
        MenuItem pressed = null;
        // Checked in this order, so at most one button acts per tick: left beats centre, and
        // centre beats right.
        if (GameStarter.flags[12] || Flags2.isTapped(this.leftButton)) {
            pressed = this.leftButton;
        } else if (GameStarter.flags[5] || Flags2.isTapped(this.centreButton)) {
            pressed = this.centreButton;
        } else if (GameStarter.flags[13] || Flags2.isTapped(this.rightButton)) {
            pressed = this.rightButton;
        }
        if (pressed != null) {
            // Keys are cleared before the action runs, so the same press is not read again by
            // whatever the action opens.
            GameStarter.clearKeys();
            pressed.perform();
        }
    }
}
