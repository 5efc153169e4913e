package unnamed;

import java.util.Vector;

/**
 * The effects placed on the map (ShapeEntry), until the map changes.
 */
public final class Effects {
    public static Vector list = new Vector();

    public static void add(ShapeEntry effect) {
        // Effects are appended, so the list keeps the order they were placed in.
        list.addElement(effect);
    }
}
