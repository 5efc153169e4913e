/*
 * Keeps public position and index fields plus a table window; setState replaces the window only
 * for a positive cursor, and trigger passes x and an offset y to Spawner.spawn.
 */
package unnamed;

public final class StateMachine {
    public short phase;
    public int headIndex, tailIndex, limit;
    public int y, width, height, depth;
    public int x;
    public int bias, mask, cursor, offset, length;
    int[] table;
    int state;

    public void setState(int cursor, int[] table, int offset, int length) {
        // A cursor of zero or less changes nothing, so the constructor's cursor of -1 persists.
        if (cursor > 0) {
            this.cursor = cursor;
            this.table = table;
            this.offset = offset;
            this.length = length;
        }
    }

    public StateMachine() {
        new Initializer();
        cursor = -1;
        offset = 0;
        length = 0;
        table = new int[] {0, 1, 2, 1};
        tailIndex = Log.randomBetween(0, 3);
    }

    /**
     * With y = 10 and a non-negative tickCounter, remainders 6 to 9 give 14 and the others give
     * 13.
     */
    public void trigger() {
        // the vertical position shifts by one during part of every ten ticks
        Spawner.spawn(60, x, y + 3 + (main.GameStarter.tickCounter % 10 > 5 ? 1 : 0), 1);
    }
}
