package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AppState;
import unnamed.BaseTask;
import unnamed.FontRenderer;
import unnamed.IndexTriple;
import unnamed.MessageHandler;
import unnamed.ScaledGraphics;
import unnamed.SettingsListener;

/**
 * The game canvas and its loop: the current screen is updated and painted each tick; keys and the
 * pointer are kept in the static arrays and fields that the screens read.
 */
public class GameStarter extends Canvas implements Runnable {
    /** The message handler of the sessions. */
    public static SettingsListener handler = new MessageHandler();
    public static int screenWidth;
    public static int screenHeight;
    /** Device pixels, before the scale. */
    public static int canvasWidth;
    public static int canvasHeight;
    public static int centerX;
    public static int tickCounter;
    /** Key codes 2 up, 4 left, 6 right, 8 down, 5 fire, 10 star, 11 hash, 12 left soft, 13 right soft. */
    public static boolean[] flags = new boolean[16];
    public static boolean[] keyHeld = new boolean[16];
    public static boolean pointerDown;
    /** The pointer was released this tick. */
    public static boolean releaseRequested;
    public static boolean stopped;
    public static int pressX;
    public static int pressY;
    public static int cursorX;
    public static int cursorY;
    /** The last pointer positions, newest last. */
    public static IndexTriple[] pointerTrail = {new IndexTriple(0, 0), new IndexTriple(0, 0), new IndexTriple(0, 0)};
    /** The shown screen, and the one "back" returns to. */
    public static BaseTask screen = new BaseTask();
    public static BaseTask returnScreen = screen;
    /** The menu shown over the screen. */
    public static unnamed.MenuState menu = new unnamed.MenuState((byte) 0);
    /** A text shown over the screen until the next screen change. */
    private static String message;
    private static GameStarter instance;
    // members added for issue 5 (world, play)
    // members added for issue 6 (popups and panels)
    // members added for issue 7 (effects)
    // members added for issue 8 (map travel, add-on wiring)
    // members added for issue 9 (boss finder, commands)
    // members added for issue 10 (beans, pick-up, auto items, sets)
    // members added for issue 11 (daily quest)
    private final ScaledGraphics graphics = new ScaledGraphics();

    public GameStarter() {
        instance = this;
        setFullScreenMode(true);
    }

    /** Connects to the server of the settings. */
    public static void connect() {
        AppState.connect(GameMidlet.setting("Server-Host", null), Integer.parseInt(GameMidlet.setting("Server-Port", "14444")), handler, true);
    }

    /** Connects to the second server that the handshake named. */
    public static void start() {
        AppState.connect(GameMidlet.serverName, GameMidlet.serverPort, handler, false);
    }

    public static void switchScreen(BaseTask next) {
        if (screen != next) {
            screen.onHide();
            screen = next;
        }
        message = null;
    }

    /** Shows the loading text until the next screen arrives. */
    public static void beginLoading() {
        message = unnamed.StringTable.timeoutText;
    }

    public static void showMessage(String text) {
        message = text;
    }

    public static void drawBackground(ScaledGraphics g) {
        g.fillRect(0, 0, screenWidth, screenHeight, 0x10304a);
    }

    public static boolean pointerInRect(int x, int y, int width, int height) {
        return cursorX >= x && cursorX <= x + width && cursorY >= y && cursorY <= y + height;
    }

    public static void clearKeys() {
        for (int i = 0; i < keyHeld.length; i++) {
            keyHeld[i] = false;
            flags[i] = false;
        }
    }

    public void run() {
        while (true) {
            try {
                if (screenWidth == 0 && getWidth() > 0) {
                    sizeChanged(getWidth(), getHeight());
                    connect();
                }
                if (screenWidth > 0) {
                    update();
                    repaint();
                    serviceRepaints();
                }
                Thread.sleep(50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void update() {
        tickCounter++;
        screen.updateSelection();
        // ticks added for issue 5 (world, play)
        // ticks added for issue 6 (popups and panels)
        // ticks added for issue 7 (effects)
        // ticks added for issue 8 (map travel, add-on wiring)
        // ticks added for issue 9 (boss finder, commands)
        // ticks added for issue 10 (beans, pick-up, auto items, sets)
        // ticks added for issue 11 (daily quest)
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
        releaseRequested = false;
    }

    protected void sizeChanged(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        screenWidth = width / ScaledGraphics.scale;
        screenHeight = height / ScaledGraphics.scale;
        centerX = screenWidth / 2;
    }

    protected void paint(Graphics g) {
        this.graphics.graphics = g;
        g.setClip(0, 0, canvasWidth, canvasHeight);
        screen.onPointerPressed(this.graphics);
        // overlays added for issue 5 (world, play)
        // overlays added for issue 6 (popups and panels)
        // overlays added for issue 7 (effects)
        if (message != null) {
            FontRenderer.defaultFont.drawText(this.graphics, message, centerX, screenHeight / 2, 2);
        }
    }

    private static int code(GameStarter canvas, int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        if (keyCode == KEY_STAR) {
            return 10;
        }
        if (keyCode == KEY_POUND) {
            return 11;
        }
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        int action = 0;
        try {
            action = canvas.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return -1;
        }
        switch (action) {
            case UP: return 2;
            case LEFT: return 4;
            case RIGHT: return 6;
            case DOWN: return 8;
            case FIRE: return 5;
            default: return -1;
        }
    }

    protected void keyPressed(int keyCode) {
        int code = code(this, keyCode);
        if (code >= 0) {
            flags[code] = true;
            keyHeld[code] = true;
        }
    }

    protected void keyReleased(int keyCode) {
        int code = code(this, keyCode);
        if (code >= 0) {
            keyHeld[code] = false;
        }
    }

    private static void pointerAt(int x, int y) {
        cursorX = x / ScaledGraphics.scale;
        cursorY = y / ScaledGraphics.scale;
        pointerTrail[0] = pointerTrail[1];
        pointerTrail[1] = pointerTrail[2];
        pointerTrail[2] = new IndexTriple(cursorX, cursorY);
    }

    protected void pointerPressed(int x, int y) {
        pointerAt(x, y);
        pressX = cursorX;
        pressY = cursorY;
        pointerDown = true;
    }

    protected void pointerDragged(int x, int y) {
        pointerAt(x, y);
    }

    protected void pointerReleased(int x, int y) {
        pointerAt(x, y);
        pointerDown = false;
        releaseRequested = true;
    }
}
