package unnamed;

import java.util.Hashtable;

/**
 * The names of the item options (Extra.type), from the resource /options.txt.
 */
public final class OptionTemplates {
    /**
     * Read once, on first use of the class. A first column that is not a number throws there.
     */
    private static final Hashtable names = read();

    private static Hashtable read() {
        Hashtable names = new Hashtable();
        java.util.Vector rows = DataUtils.readRows("/options.txt", 2);
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.elementAt(i);
            // A repeated id keeps the name of its last row.
            names.put(Integer.valueOf(row[0]), row[1]);
        }
        return names;
    }

    /** The name of the option of that id, or null when it is not known. */
    public static String name(int id) {
        return (String) names.get(Integer.valueOf(id));
    }
}
