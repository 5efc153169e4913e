package main;

import unnamed.AppState;
import unnamed.SettingsListener;

/**
 * The game canvas and its loop.
 */
public class GameStarter {
    /** The message handler of the sessions. */
    public static SettingsListener handler;

    /** Connects to the second server that the handshake named. */
    public static void start() {
        AppState.connect(GameMidlet.serverName, GameMidlet.serverPort, handler, false);
    }
}
