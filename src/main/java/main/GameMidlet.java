package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.DialogTextStrings;
import unnamed.GameTextStrings;
import unnamed.GameTexts;

/**
 * The MIDlet that the host runs: it loads the texts of the chosen language and shows the game
 * canvas, whose loop connects to the server of the settings.
 */
public class GameMidlet extends MIDlet {
    /** The second server's host and port, handed out in the -27 handshake. */
    public static String serverName;
    public static int serverPort;
    /** Set by the handshake: connect to the second server. */
    public static boolean useSecondServer;
    /** Client version; 237 and later read the seller text of shop slots. */
    public static int version = 237;
    /** Build variant; 7 picks the other planet names. */
    public static int variant;
    /** The running MIDlet, for platformRequest and notifyDestroyed. */
    public static GameMidlet instance;
    private GameStarter canvas;

    public GameMidlet() {
        instance = this;
    }

    /** A setting: the JAD or manifest attribute, else the system property of the same name, else the default. */
    public static String setting(String name, String otherwise) {
        // Before the constructor has run there is no instance, so only the system property and the
        // default are read.
        String value = instance == null ? null : instance.getAppProperty(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        return value == null ? otherwise : value;
    }

    /** Loads the texts of the language setting: vi (the default), en or id. */
    public static void loadTexts() {
        // Any value other than en or id, including an unknown one, loads the vi texts.
        String language = setting("Language", "vi");
        if (language.equals("en")) {
            DialogTextStrings.initDialogTexts();
        } else if (language.equals("id")) {
            GameTextStrings.loadStrings();
        } else {
            GameTexts.initTexts();
        }
    }

    protected void startApp() {
        // startApp runs again after each pause, so the texts are loaded and the loop thread is
        // started only on the first call; later calls only show the canvas again.
        if (this.canvas == null) {
            loadTexts();
            this.canvas = new GameStarter();
            new Thread(this.canvas).start();
        }
        Display.getDisplay(this).setCurrent(this.canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
