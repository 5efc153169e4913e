/*
 * Holds three public mutable ints; the two-argument constructor leaves third at its default of
 * zero.
 */
package unnamed;

public final class IndexTriple {
    public int x;
    public int y;
    public int third;

    public IndexTriple(int x, int y, int third, int qualifier) {
        this.x = x;
        this.y = y;
        this.third = third;
    }

    public IndexTriple(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
