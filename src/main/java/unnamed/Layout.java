package unnamed;

/** Layout switches of the dialogs. */
public final class Layout {
    /** A dialog draws nothing, neither its text box nor its buttons. */
    public static boolean hideDialogs;
}
