/*
 * Mutable holder of three int counters, with no logic of its own.
 */
package unnamed;

public final class Counters {
    public int quantity;
    public int total;
    public int cost;
}
