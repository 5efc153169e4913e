package unnamed;

/** The margins of the dialogs' lists: left of the list, and right of the text column. */
public final class SolverBase {
    /**
     * Mutable statics: a change affects every dialog list drawn after it.
     */
    public static int margin = 10;
    public static int edge = 0;
}
