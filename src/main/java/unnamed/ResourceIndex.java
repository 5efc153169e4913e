/*
 * Plain holder pairing an array of TaskRecord entries with an integer flags value.
 */
package unnamed;

public final class ResourceIndex {
    public TaskRecord[] entries;
    public int flags;
}
