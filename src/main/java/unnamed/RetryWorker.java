package unnamed;

final class RetryWorker implements Runnable {
    private final String key;
    private int retryCount;
    final AppState state;

    RetryWorker(AppState state, String key, int retryCount) {
        this.state = state;
        this.key = key;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        // ready is cleared before the starter thread begins, so the catch block reads only what
        // was set during this attempt.
        AppState.ready = false;
        new Thread(new WorkerStarter(this)).start();
        state.running = true;
        state.active = true;
        try {
            AppState.attachClient(state, new SocketClient(key, retryCount));
            // The output side is attached before the input is opened. Both threads run before the
            // -27 marker is sent.
            AppState.attachClient(state, AppState.getInstance(state).openOutput());
            state.input = AppState.getInstance(state).openInput();
            state.writerThread = new Thread(AppState.createTask(state));
            state.writerThread.start();
            state.readerThread = new Thread(new ConnectionReader(state));
            state.readerThread.start();
            state.startedAt = System.currentTimeMillis();
            AppState.sendMarker(state, new ByteMarker((byte) -27));
            state.running = false;
            state.active2.setEnabled(state.spriteStates);
        } catch (Exception e) {
            // After a failure, this waits 500 ms and then stops only if ready is still false and a
            // hint exists.
            try {
                Thread.sleep(500);
            } catch (InterruptedException interruptedException) {
            }
            if (!AppState.ready && state.active2 != null) {
                state.stop();
            }
        }
    }
}
