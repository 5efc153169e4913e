/*
 * Runs AppState against a StandInServer on a loopback port and checks what reaches a
 * SettingsListener: the connect or failure event first, then the frames the server answers once
 * the key handshake is done. Each test gets a fresh server from startServer, and the @After method
 * stops any session before closing the server. The Recorder's queues let a test wait, up to 10
 * seconds at a time, for whatever the session reports.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** The session against the stand-in on loopback. */
public class SessionTest {
    /** Records what the session reports. */
    static final class Recorder implements SettingsListener {
        /**
         * Frames and events are kept in arrival order; poll with a timeout gives null when nothing
         * came, which then fails the assertion or the read that follows.
         */
        final BlockingQueue<ByteMarker> frames = new LinkedBlockingQueue<>();
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        public void handleMessage(ByteMarker message) {
            frames.add(message);
        }

        public void onConnected(boolean main) {
            events.add("connected");
        }

        public void onDisconnected(boolean main) {
            events.add("disconnected");
        }

        public void onConnectFailed(boolean main) {
            events.add("failed");
        }
    }

    private StandInServer server;
    private AppState session;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back for connect.
        server = new StandInServer(0).start();
    }

    @After
    public void stop() throws Exception {
        // A test that never assigns the field, such as noServerReportsTheFailure, leaves it null,
        // so only an assigned session is stopped.
        if (session != null) {
            session.handler = null;
            session.stop();
        }
        server.close();
    }

    @Test
    public void connectsInstallsKeyAndExchangesDecodedFrames() throws Exception {
        Recorder recorder = new Recorder();
        session = AppState.connect("127.0.0.1", server.port(), recorder, true);
        assertEquals("connected", recorder.events.poll(10, TimeUnit.SECONDS));
        // handshakeDone is polled every 50 ms, at most 100 times (5 s), before it is asserted.
        for (int i = 0; i < 100 && !session.handshakeDone; i++) {
            Thread.sleep(50);
        }
        assertTrue(session.handshakeDone);
        assertNotNull(session.key);

        // the request reaches the stand-in decoded: it answers with that account's characters,
        // a 3-byte-length frame (11) and a 2-byte-length one (93)
        ChatService.getInstance().login("hero", "123", "2.3.7", (byte) 0);
        // World answers hero/123 with the character list: a count byte of 2 (Kakarot and Piccolo),
        // then the first character's int id, skipped here, and its name.
        ByteMarker list = recorder.frames.poll(10, TimeUnit.SECONDS);
        assertEquals(11, list.opcode);
        assertEquals(2, list.data().readByte());
        list.data().readInt();
        assertEquals("Kakarot", list.data().readUTF());
        // The greeting that follows names the user, as in "Xin chào hero (2 nhân vật)".
        ByteMarker notice = recorder.frames.poll(10, TimeUnit.SECONDS);
        assertEquals(93, notice.opcode);
        assertTrue(notice.data().readUTF().contains("hero"));

        // the key decodes the server's next frames too: a wrong password gets the alert
        ChatService.getInstance().login("hero", "bad", "2.3.7", (byte) 0);
        // World rejects the pass "bad" with opcode -126, whose first byte is 0, followed by the
        // message text.
        ByteMarker alert = recorder.frames.poll(10, TimeUnit.SECONDS);
        assertEquals(-126, alert.opcode);
        assertEquals(0, alert.data().readByte());
    }

    @Test
    public void noServerReportsTheFailure() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a port with nothing listening on it,
        // so the connect is expected to fail.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Recorder recorder = new Recorder();
        AppState failed = AppState.connect("127.0.0.1", port, recorder, true);
        assertEquals("failed", recorder.events.poll(10, TimeUnit.SECONDS));
        // connect still returns an AppState after a failure; its connected flag stays false.
        assertTrue(!failed.connected);
    }
}
