package unnamed;

/**
 * A screen of the canvas: updated and painted each tick while it is shown.
 */
public class BaseTask {
    /** Called when another screen replaces this one. */
    public void onHide() {
    }

    /** One tick of input and state. */
    public void update() {
        main.GameStarter.menu.update();
    }

    /** Paints the screen, then the open menu over it. */
    public void paint(ScaledGraphics g) {
        // Only a plain BaseTask paints the background; subclasses paint their own before the menu.
        if (this.getClass() == BaseTask.class) {
            main.GameStarter.drawBackground(g);
        }
        // The menu is painted last, so it lies over the screen.
        main.GameStarter.menu.paint(g);
    }
}
