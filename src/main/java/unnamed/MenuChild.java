package unnamed;

/**
 * An entry under a MenuNode: its label and the level (title) it belongs to.
 */
public final class MenuChild {
    public int title;
    private final String label;

    public MenuChild(String label, int title) {
        this.label = label;
        this.title = title;
    }

    public String getLabel() {
        return this.label;
    }
}
