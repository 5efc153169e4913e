package unnamed;

/**
 * Raw sprite tables, with no checks on array lengths or consistency.
 */
public final class SpriteData {
    public short[] offsets;

    public short[] indices;

    public byte[] data;
}
