package unnamed;

/**
 * The global countdown (-105): a duration in seconds of a type, shown while it runs.
 */
public final class TimeCounter {
    private static TimeCounter instance = new TimeCounter();
    /** 0 stopped, 1 running. */
    public int state;
    public short duration;
    public long startTime;
    public long lastTime;
    public byte type;

    public static TimeCounter getInstance() {
        return instance;
    }

    public void start() {
        this.state = 1;
    }

    /** The seconds left; the counter stops at 0. */
    public int remaining() {
        this.lastTime = System.currentTimeMillis();
        // Whole seconds passed, rounded down: a duration of 60 with 2.5 s gone leaves 58.
        int left = this.duration - (int) ((this.lastTime - this.startTime) / 1000);
        // Stopping happens here as a side effect of asking. A negative count is shown as 0.
        if (left <= 0) {
            this.state = 0;
        }
        return Math.max(0, left);
    }
}
