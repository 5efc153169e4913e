package unnamed;

/**
 * The map link table's edge: LinkScheduler keeps, per map id, a MenuList of the links that leave
 * that map; PathFinder.findPath(int, int) chains them into a route.
 */
public final class LinkTable {
    /** A one-way hop from map fromMap to map toMap: kind 0 walks through an exit, 1 asks an NPC
     * (id, then option or options), 3 carries two values, 4 picks a capsule destination (index). */
    public static final class Link {
        public final int fromMap;
        public final int toMap;
        public final int kind;
        public final int[] info;

        public Link(int fromMap, int toMap, int kind, int[] info) {
            this.fromMap = fromMap;
            this.toMap = toMap;
            this.kind = kind;
            this.info = info;
        }
    }
}
