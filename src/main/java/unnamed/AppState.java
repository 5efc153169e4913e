package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The socket session: the socket and its streams, the XOR key of the handshake, the traffic
 * counters, and the reader and writer threads.
 */
public final class AppState {
    /** Per connect attempt: set when the watchdog has already handled the attempt. */
    static boolean timedOut;
    /** The session that requests are written to. */
    private static AppState session;

    private SocketClient socket;
    private DataOutputStream output;
    DataInputStream input;
    /** The XOR key, and the next key byte for each direction. */
    byte[] key;
    private int readIndex;
    private int writeIndex;
    boolean handshakeDone;
    /** Connecting, and connected. */
    boolean connecting;
    boolean connected;
    /** True for the main session (not the second server's). */
    boolean mainSession;
    /** Bytes received and sent, and their label. */
    int bytesReceived;
    int bytesSent;
    String sizeLabel = "";
    long startedAt;
    SettingsListener handler;
    Thread writerThread;
    Thread readerThread;
    EventDispatcher dispatcher;

    /** Opens a session to host:port; the handler hears of the connect, each frame and the end. */
    public static AppState connect(String host, int port, SettingsListener handler, boolean main) {
        AppState state = new AppState();
        state.handler = handler;
        state.mainSession = main;
        // The newest connect replaces the session that send writes to.
        session = state;
        new Thread(new RetryWorker(state, host, port)).start();
        return state;
    }

    /** Queues a request; the writer sends it once the handshake is done. */
    public static void send(ByteMarker message) {
        AppState state = session;
        // A request made before the dispatcher exists is dropped, not queued.
        if (state != null && state.dispatcher != null) {
            state.dispatcher.enqueue(message);
        }
    }

    boolean isConnected() {
        return this.connected;
    }

    /** Closes the session and reports the failure to the handler. */
    public void stop() {
        this.connecting = false;
        this.connected = false;
        closeSocket(this);
        // The handler hears of a failure on every stop, even when the session was connected.
        if (this.handler != null) {
            this.handler.onConnectFailed(this.mainSession);
        }
    }

    static AppState current() {
        return session;
    }

    static byte decode(AppState state, byte value) {
        byte result = (byte) (value ^ state.key[state.readIndex]);
        // Each direction has its own key index, which wraps: with a 4-byte key the indices run 0,
        // 1, 2, 3, 0.
        state.readIndex = (state.readIndex + 1) % state.key.length;
        return result;
    }

    private static byte encode(AppState state, byte value) {
        byte result = (byte) (value ^ state.key[state.writeIndex]);
        state.writeIndex = (state.writeIndex + 1) % state.key.length;
        return result;
    }

    /** Closes the socket after the reader has ended. */
    static void closeSocket(AppState state) {
        state.connected = false;
        SocketClient socket = state.socket;
        // The field is cleared before the close, so a second call finds no socket and does nothing
        // more.
        state.socket = null;
        if (socket != null && socket.connection != null) {
            socket.close();
        }
    }

    static void attachClient(AppState state, SocketClient socket) {
        state.socket = socket;
    }

    static void attachOutput(AppState state, DataOutputStream output) {
        state.output = output;
    }

    static SocketClient socketOf(AppState state) {
        return state.socket;
    }

    static Runnable createDispatcher(AppState state) {
        state.dispatcher = new EventDispatcher(state);
        return state.dispatcher;
    }

    /** Writes one frame at once: opcode, two length bytes, payload; XOR-encoded after the handshake. */
    static void sendMarker(AppState state, ByteMarker message) throws IOException {
        byte[] payload = message.payload();
        // The lock keeps frames from two threads apart and advances the write index in the order
        // the frames go out.
        synchronized (state) {
            boolean encoded = state.handshakeDone;
            byte[] frame = new byte[payload.length + 3];
            frame[0] = message.opcode;
            // The length is written high byte first: a payload of 300 bytes gives 0x01, 0x2C. Only
            // the low 16 bits are kept.
            frame[1] = (byte) (payload.length >> 8);
            frame[2] = (byte) payload.length;
            System.arraycopy(payload, 0, frame, 3, payload.length);
            // Once the handshake is done, the opcode and length bytes are encoded too, not just
            // the payload.
            for (int i = 0; encoded && i < frame.length; i++) {
                frame[i] = encode(state, frame[i]);
            }
            state.output.write(frame);
            state.output.flush();
            state.bytesSent += frame.length;
        }
    }

    /** The ad settings the server hands out (114, 121). */
    public static byte adType;
    public static byte adLevel;
    public static String adPublicId;
}
