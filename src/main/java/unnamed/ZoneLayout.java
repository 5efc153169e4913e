/*
 * Holds a zone's width, height and two ItemSnapshot arrays, all unset until assigned.
 */
package unnamed;

public final class ZoneLayout {
    public int width;
    public int height;
    public ItemSnapshot[] tiles;
    public ItemSnapshot[] decorations;
}
