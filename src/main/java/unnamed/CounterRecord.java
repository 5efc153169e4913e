/*
 * Mutable record: counter starts at zero, and index and limit come from the constructor.
 */
package unnamed;

public final class CounterRecord {

    public int counter;
    public int index;
    public int limit;

    public CounterRecord(int index, int limit) {
        this.index = index;
        this.limit = limit;
    }
}
