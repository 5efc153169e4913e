package unnamed;

import java.util.Vector;

/**
 * The entries of the info panel (TextStyle, whose height is the entry's remaining time: 70 keeps
 * it, 10000000 holds it while a popup shows) and the panel's scroll.
 */
public final class InfoList {
    public int scrollOffset;
    public Vector entries = new Vector();
    /** The entry shown last. */
    public TextStyle current = new TextStyle();
}
