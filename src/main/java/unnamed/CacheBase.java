package unnamed;

import java.util.Vector;

/**
 * An effect or popup over the screen: while it is in entities the game loop updates it each tick
 * and paints it over the screen (GameStarter); it removes itself from entities when it ends.
 */
public abstract class CacheBase {
    /** The effects and popups on the screen, painted in order. */
    public static Vector entities = new Vector();

    public abstract void update();

    public abstract void paint(ScaledGraphics g);

    /** The elements of a list as they are now, while messages may change the list. */
    public static Object[] snapshot(Vector list) {
        // Vector locks itself in its own methods, so holding its lock keeps size and copyInto in
        // step while another thread adds or removes.
        synchronized (list) {
            Object[] all = new Object[list.size()];
            list.copyInto(all);
            return all;
        }
    }

    /** Updates every entity; one may remove itself or add others meanwhile. */
    public static void updateAll() {
        // The loop runs over the copy: an entity that removes itself or adds another changes
        // entities, not this array, and one added now is not updated in this pass.
        Object[] all = snapshot(entities);
        for (int i = 0; i < all.length; i++) {
            ((CacheBase) all[i]).update();
        }
    }

    /** Paints every entity in map space (the camera's view); a popup sets its own screen space. */
    public static void paintAll(ScaledGraphics g) {
        Object[] all = snapshot(entities);
        for (int i = 0; i < all.length; i++) {
            // Subtracting the current origin makes the translation absolute, so each entity starts
            // in the camera's view whatever the one before left. For example, origin (5, 0) with
            // camera (100, 40) translates by (-105, -40), giving origin (-100, -40).
            g.translate(-Camera.x - g.getOriginX(), -Camera.y - g.getOriginY());
            ((CacheBase) all[i]).paint(g);
        }
        main.GameStarter.resetClip(g);
    }
}
