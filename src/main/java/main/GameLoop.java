package main;

/** The add-ons' loop as the daily quest reads it. */
public final class GameLoop {
    /** The daily quest's ticks: one for each step of its state machine that its delay lets run, so
     * that a step which backs off for a time comes back on the next tick. */
    public static int tick;
}
