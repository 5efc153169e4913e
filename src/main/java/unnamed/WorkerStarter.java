package unnamed;

/**
 * The watchdog of one connect attempt: when the socket is still not open after the time-out, it
 * marks the attempt handled (AppState.timedOut) and stops the session, which reports the failure.
 */
final class WorkerStarter implements Runnable {
    /**
     * In milliseconds. Because it is static, a change applies to every later attempt.
     */
    static long timeout = 15000;
    private final RetryWorker worker;

    WorkerStarter(RetryWorker worker) {
        this.worker = worker;
    }

    public void run() {
        long end = System.currentTimeMillis() + timeout;
        // Polls every 50 ms, so a socket that opens is noticed within about that time.
        while (this.worker.state.connecting && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the watch without marking a time-out.
                return;
            }
        }
        // Checked again because the socket may have opened during the last sleep.
        if (this.worker.state.connecting) {
            AppState.timedOut = true;
            this.worker.state.stop();
        }
    }
}
