/*
 * Plain mutable holder for a row's name, numeric fields and string grid.
 */
package unnamed;

public final class TableRow {
    public int offset;
    public String name;
    public int length;
    public int rank;
    public int depth;
    public String[][] cells;
}
