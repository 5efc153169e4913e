package unnamed;

/**
 * The listener of menu items and buttons: called with the chosen item's id and data.
 */
public interface Drawable {
    /**
     * Implementations tell items apart by id; data is whatever that item carries.
     */
    void onMessage(int id, Object data);
}
