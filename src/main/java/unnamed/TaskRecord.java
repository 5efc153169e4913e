/*
 * Mutable task data whose three helpers test state against fixed codes.
 */
package unnamed;

public final class TaskRecord {

    public byte kind;
    public int priority;
    public int deadline;
    public int retryCount;
    public String label;
    public String description;
    public String[] tags;
    public RecordEntry[] entries;
    public int state; // ACTIVE=2, DONE=3, FAILED=4

    /**
     * A state outside 2 to 4 makes every helper return false.
     */
    public final boolean isActive() { return state == 2; }
    public final boolean isDone() { return state == 3; }
    public final boolean isFailed() { return state == 4; }
}
