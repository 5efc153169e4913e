package unnamed;

/** A named list under the name that ItemListPanel uses: a MenuList. */
public class ItemList extends MenuList {
    public ItemList(String name) {
        super(name);
    }
}
