package unnamed;

public final class IndexTriple {
    public int first;
    public int second;
    public int third;

    public IndexTriple(int first, int second, int third, int qualifier) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * third is left at Java's default of 0 here.
     */
    public IndexTriple(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
