package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The names of the item options (Extra.type), from the resource /options.txt.
 */
public final class OptionTemplates {
    private static final Hashtable names = read();

    private static Hashtable read() {
        Hashtable names = new Hashtable();
        try {
            InputStream in = OptionTemplates.class.getResourceAsStream("/options.txt");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int c = in.read(); c != -1; c = in.read()) {
                bytes.write(c);
            }
            in.close();
            String[] lines = new String(bytes.toByteArray(), "UTF-8").split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.length() > 0 && !line.startsWith("#")) {
                    int space = line.indexOf(' ');
                    names.put(Integer.valueOf(line.substring(0, space)), line.substring(space + 1).trim());
                }
            }
        } catch (Exception e) {
            Log.log("options.txt: " + e);
        }
        return names;
    }

    /** The name of the option of that id, or null when it is not known. */
    public static String name(int id) {
        return (String) names.get(Integer.valueOf(id));
    }
}
