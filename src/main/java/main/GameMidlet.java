package main;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host runs.
 */
public class GameMidlet extends MIDlet {
    /** The second server's host and port, handed out in the -27 handshake. */
    public static String serverName;
    public static int serverPort;
    /** Set by the handshake: connect to the second server. */
    public static boolean connected;
    /** Client version; 237 and later read the seller text of shop slots. */
    public static int version = 237;
    /** Build variant; 7 picks the other planet names. */
    public static int variant;
    /** The running MIDlet, for platformRequest and notifyDestroyed. */
    public static GameMidlet maxHeight;

    public GameMidlet() {
        maxHeight = this;
    }

    protected void startApp() {
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
