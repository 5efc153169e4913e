/*
 * Holds short x and y offset arrays and a byte array of part ids, with no logic.
 */
package unnamed;

public final class SpriteData {
    public short[] dx;

    public short[] dy;

    public byte[] partIds;
}
