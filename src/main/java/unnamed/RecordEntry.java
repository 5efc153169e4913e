package unnamed;

/**
 * One entry of a TaskRecord.
 */
public final class RecordEntry {
}
