package unnamed;

/**
 * A job of PriorityList's lists: update() steps it each tick until it is finished, handle(g) draws
 * it while it is not.
 */
public abstract class PriorityJob {
    /**
     * Starts false; the job sets it itself when done.
     */
    public boolean finished;

    public abstract void update();

    public abstract void handle(ScaledGraphics g);
}
