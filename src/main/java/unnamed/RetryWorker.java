package unnamed;

final class RetryWorker implements Runnable {
    private final String host;
    private int port;
    final AppState state;

    RetryWorker(AppState state, String host, int port) {
        this.state = state;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        // timedOut is cleared before the starter thread begins, so the catch block reads only what
        // was set during this attempt.
        AppState.timedOut = false;
        new Thread(new WorkerStarter(this)).start();
        state.connecting = true;
        state.connected = true;
        try {
            AppState.attachClient(state, new SocketClient(host, port));
            // The output side is attached before the input is opened. Both threads run before the
            // -27 marker is sent.
            AppState.attachOutput(state, AppState.socketOf(state).openOutput());
            state.input = AppState.socketOf(state).openInput();
            state.writerThread = new Thread(AppState.createDispatcher(state));
            state.writerThread.start();
            state.readerThread = new Thread(new ConnectionReader(state));
            state.readerThread.start();
            state.startedAt = System.currentTimeMillis();
            AppState.sendMarker(state, new ByteMarker((byte) -27));
            state.connecting = false;
            state.handler.onConnected(state.mainSession);
        } catch (Exception e) {
            // After a failure, this waits 500 ms and then stops only if timedOut is still false and a
            // handler exists.
            try {
                Thread.sleep(500);
            } catch (InterruptedException interruptedException) {
            }
            if (!AppState.timedOut && state.handler != null) {
                state.stop();
            }
        }
    }
}
