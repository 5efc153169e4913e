package unnamed;

import main.GameStarter;

/**
 * A dialog over the screen (GameStarter.currentMenu) with up to three buttons: left (autoPickup),
 * centre (thirdButton) and right (secondButton), pressed by the soft keys, fire or a tap.
 */
public class Panel {
    public MenuItem autoPickup;
    public MenuItem thirdButton;
    public MenuItem secondButton;
    /** The dialog's list runs (MenuScreen's runner is alive). */
    public boolean cacheLimit;

    /** Draws the buttons; a subclass draws its content first. */
    public void draw(ScaledGraphics g) {
        Renderer.draw(g, this.autoPickup, this.thirdButton, this.secondButton);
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
        if (GameStarter.flags[12] || Flags2.isEnabled(this.autoPickup)) {
            pressed = this.autoPickup;
        } else if (GameStarter.flags[5] || Flags2.isEnabled(this.thirdButton)) {
            pressed = this.thirdButton;
        } else if (GameStarter.flags[13] || Flags2.isEnabled(this.secondButton)) {
            pressed = this.secondButton;
        }
        if (pressed != null) {
            GameStarter.clearKeys();
            pressed.clearDragState();
        }
    }
}
