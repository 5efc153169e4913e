package unnamed;

import java.util.Vector;

/**
 * A named list (of menu items, for a menu).
 */
public class MenuList extends Vector {
    public String name;

    /**
     * An unnamed list gets the empty name, never null.
     */
    public MenuList() {
        this("");
    }

    public MenuList(String name) {
        this.name = name;
    }
}
