package unnamed;

/**
 * An entry under a MenuNode: its label and the level it belongs to.
 */
public final class MenuChild {
    /**
     * The one field that can change after construction; the label is fixed.
     */
    public int requiredLevel;
    private final String label;

    public MenuChild(String label, int requiredLevel) {
        this.label = label;
        this.requiredLevel = requiredLevel;
    }

    public String getLabel() {
        return this.label;
    }
}
