package unnamed;

/** A menu item's listener under the name that LayoutCell implements: dispatch hears the item. */
public interface Dispatcher extends Drawable {
    void dispatch(int action, Object data);

    default void onMessage(int id, Object data) {
        dispatch(id, data);
    }
}
