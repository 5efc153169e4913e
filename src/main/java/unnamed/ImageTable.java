/*
 * Describes one image entry and keeps a static registry of entries in a single shared list, which
 * is searched linearly by key.
 */
package unnamed;

public final class ImageTable {
    public int key;
    public String label;
    public short[] iconIds;
    public int count;
    public int total;

    public static MenuList clanImage = new MenuList("vClanImage");
    public static ThreadSafeTable imageGroup = new ThreadSafeTable("h id images");

    public static void register(ImageTable image) {
        // The cast keeps only the low 8 bits of the key, so 200 is passed as -56, while the list
        // keeps the full int key.
        ChatService.getInstance().registerImageKey((byte) image.key);
        clanImage.addElement(image);
    }

    /**
     * Returns the first registered entry whose key matches, or null; with duplicate keys, later
     * entries are never found.
     */
    public static ImageTable findByKey(short key) {
        for (int index = 0; index < clanImage.size(); index++) {
            ImageTable image;
            if ((image = (ImageTable) clanImage.elementAt(index)).key == key) {
                return image;
            }
        }
        return null;
    }

    public static boolean containsKey(int key) {
        for (int index = 0; index < clanImage.size(); index++) {
            if (((ImageTable) clanImage.elementAt(index)).key == key) {
                return true;
            }
        }
        return false;
    }
}
