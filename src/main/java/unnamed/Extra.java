package unnamed;

/**
 * An option of an item: its type and value.
 */
public final class Extra {
    public int type;
    public int value;

    public Extra(int type, int value) {
        // The constructor only stores both values, with no check on either.
        this.type = type;
        this.value = value;
    }
}
