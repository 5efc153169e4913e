package unnamed;

/**
 * Plain holder of offsets, record length, count and checksum.
 */
public final class RecordOffsets {
    public int startOffset;
    public int endOffset;
    public int recordLength;
    public int recordCount;
    public int checksum;
}
