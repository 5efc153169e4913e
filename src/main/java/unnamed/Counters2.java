/*
 * Plain mutable holder of three public ints with no methods.
 */
package unnamed;

public final class Counters2{
    public int x;
    public int y;
    public int imageId;
}
