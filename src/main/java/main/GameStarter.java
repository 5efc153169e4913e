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
public class GameStarter extends Canvas implements Runnable, unnamed.Drawable {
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
    /** Input since the last tick began: the keys pressed, a pointer press and a release. The next
     * tick takes it, so input that comes while a tick runs is not cleared unseen at its end. */
    private static final boolean[] pressedKeys = new boolean[16];
    private static boolean pressed;
    private static boolean released;
    private static boolean pointerHeld;
    public static int pressX;
    public static int pressY;
    public static int cursorX;
    public static int cursorY;
    /** The last pointer positions, newest last. */
    public static IndexTriple[] pointerTrail = {new IndexTriple(0, 0), new IndexTriple(0, 0), new IndexTriple(0, 0)};
    /** The shown screen, and the one "back" returns to. */
    public static BaseTask screen = new BaseTask();
    public static BaseTask returnScreen = new unnamed.LoginScreen();
    /** The menu shown over the screen. */
    public static unnamed.MenuState menu = new unnamed.MenuState((byte) 0);
    /** A text shown over the screen until the next screen change. */
    private static String message;
    /** EntryQueue's pointer stays hidden while status is active, and moves (state 1) if enabled. */
    public static final unnamed.SettingsRecord status = new unnamed.SettingsRecord();
    public static boolean enabled;
    /** The canvas. */
    public static GameStarter display;
    /** The tabbed list panel (the shop's pages), and the tab bar shown over it. */
    public static unnamed.Tabs counters = new unnamed.Tabs();
    public static unnamed.Tabs menuBar = new unnamed.Tabs();
    public static unnamed.Account account = new unnamed.Account();
    /** The pages loaded; past twice Tabs.maxLevel the tab bar shows. */
    public static int level;
    public static boolean flagValue;
    /** Fewer effects: no orbits or sparks on ground items. */
    public static boolean simpleEffects;
    /** The screen mode, re-applied when the server changes. */
    public static int mode;

    /** The loading is over: its text leaves the screen. */
    public static void clearLog() {
        message = null;
    }

    public static void refresh() {
        if (display != null) {
            display.repaint();
        }
    }

    /** Applies the screen mode: the sizes are computed again. */
    public static void setMode(int value) {
        mode = value;
        // A mode set before the first size only stores it. Afterwards the sizes are computed again
        // from the stored device size.
        if (display != null && canvasWidth > 0) {
            display.sizeChanged(canvasWidth, canvasHeight);
        }
    }
    /** Touch layout: popups sit at the bottom edge and are drawn even when placed off the screen. */
    public static boolean alwaysDraw;
    /** Dialogs place their buttons on the screen (large UI). */
    public static boolean largeUi;
    /** The dialog open over the screen, or null. */
    public static unnamed.Panel currentMenu;
    /** Input locks that a popup's button clears. */
    public static boolean enterLocked;
    public static boolean inputLocked;
    /** The game screen's chat: the line typed in the chat window goes to the zone. */
    private static final unnamed.InputReceiver chatLine = new unnamed.InputReceiver() {
        public void onInput(String text, String prompt) {
            unnamed.ChatService.getInstance().sendChat(text);
        }

        public void onCancel() {
        }
    };
    /** The listener of the game menu. */
    private static final unnamed.Drawable gameMenu = new unnamed.Drawable() {
        public void onMessage(int id, Object data) {
            if (id == 1) {
                unnamed.ChatController.getInstance().receiver = chatLine;
                unnamed.ChatController.getInstance().open("");
            } else if (id == 3) {
                currentMenu = new unnamed.MessagePanel();
            } else {
                unnamed.ChatService.getInstance().askNotices();
            }
        }
    };

    /** Resets the translation and the clip to the whole screen. */
    public static void resetClip(ScaledGraphics g) {
        g.translate(-g.getOriginX(), -g.getOriginY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** The canvas, as the listener of the dialogs' "Menu" button (id 8882). */
    public static unnamed.Drawable getInstance() {
        return display;
    }

    public void onMessage(int id, Object data) {
        if (id == 8882) {
            showGameMenu();
        }
    }

    /** The game menu (key 0): 1 opens the chat window, 2 asks the server for its notices, 3 shows the
     * clan's messages. */
    static void showGameMenu() {
        unnamed.MenuList list = new unnamed.MenuList("vGame");
        list.addElement(new unnamed.MenuItem(unnamed.StringTable.chatLabel, gameMenu, 1, null));
        list.addElement(new unnamed.MenuItem("Th\u00f4ng b\u00e1o", gameMenu, 2, null));
        list.addElement(new unnamed.MenuItem("Bang h\u1ed9i", gameMenu, 3, null));
        menu.show(list);
    }

    /** Draws a column of text lines in a panel at (x, top), width wide and height high. */
    public void drawMenu(ScaledGraphics g, int top, int x, int height, int width, String[] lines) {
        unnamed.PanelPainter.drawPanel(g, x, top, width, height, 0xffffff, false);
        for (int i = 0; lines != null && i < lines.length; i++) {
            // Lines start 5 below the top, one line height apart, centred on the panel's middle.
            FontRenderer.defaultFont.drawText(g, lines[i], x + width / 2, top + 5 + i * FontRenderer.defaultFont.lineHeight(), 2);
        }
    }

    /** Leaves the game: the MIDlet ends. */
    public static void exit() {
        GameMidlet.instance.notifyDestroyed();
    }

    /**
     * While the chat window is open it takes the keys: the left soft key and fire send, the right
     * soft key clears or closes, the others are typed (MicroEmulator delivers a typed character as
     * its key code).
     */
    private static boolean typed(int keyCode, int code) {
        // Before the first size arrives, or while the chat window is closed, keys go to the game.
        if (screenWidth == 0 || !unnamed.ChatController.getInstance().waiting) {
            return false;
        }
        unnamed.ChatController chat = unnamed.ChatController.getInstance();
        try {
            // Fire sends only for a negative code, the game-action key. The digit 5 comes as a
            // positive code and is typed instead.
            if (code == 12 || code == 5 && keyCode < 0) {
                chat.sendButton.perform();
            } else if (code == 13) {
                chat.closeButton.perform();
            } else {
                chat.typeKey(keyCode);
            }
        } catch (RuntimeException e) {
            // the typed text's receiver failed: the keys stay with the game
            e.printStackTrace();
        }
        // Every key is taken while the chat window is open, even when its action failed.
        return true;
    }
    /** Vertical shifts of the scene, of the effects that follow a character and of lifted sprite parts. */
    public static int headerHeight;
    public static int offsetY;
    public static int shadowOffset;

    /** Whether a map point is in the camera's view (with a margin of 50), where effects are drawn. */
    public static boolean isInView(int x, int y) {
        // The view is widened by 50 on every side: with the camera at x 100 and width 120, x from
        // 50 to 270 is in view.
        return x >= unnamed.Camera.x - 50 && x <= unnamed.Camera.x + unnamed.Camera.width + 50
                && y >= unnamed.Camera.y - 50 && y <= unnamed.Camera.y + unnamed.Camera.height + 50;
    }

    /** Counts down each timer of the list; a timer that runs out leaves it. */
    private static void tickTimers(java.util.Vector timers) {
        Object[] all = unnamed.CacheBase.snapshot(timers);
        for (int i = 0; i < all.length; i++) {
            ((unnamed.CountdownTimer) all[i]).tick();
        }
    }

    /**
     * Draws the timers of the list in a column from (5, y): an effect timer as the icon of its type
     * and its time, a HUD timer by its own render. Returns the next free y.
     */
    private static int drawTimers(ScaledGraphics g, java.util.Vector timers, int y, boolean effects) {
        Object[] all = unnamed.CacheBase.snapshot(timers);
        for (int i = 0; i < all.length; i++, y += 12) {
            unnamed.CountdownTimer timer = (unnamed.CountdownTimer) all[i];
            if (effects) {
                unnamed.ItemIcons.draw(g, timer.type, 5, y, 0, Graphics.TOP | Graphics.LEFT);
                // At least a minute shows as minutes, e.g. "3'"; less shows as seconds, e.g.
                // "45s".
                unnamed.FontRenderer.timerFont.drawText(g, timer.minutes > 0 ? timer.minutes + "'" : timer.seconds + "s", 16, y, 0, unnamed.FontRenderer.timerColour);
            } else {
                timer.render(g, 5, y);
            }
        }
        return y;
    }
    /** The game's chat input (ChatController.getInstance()), taken each tick in the game; the map-travel
     * loader reads the capsule's destinations on it. */
    public static unnamed.ChatController chat;
    /** The add-on menu's listener: the chosen entry's data is the action that opens that add-on's menu. */
    private static final unnamed.Drawable addonAction = new unnamed.Drawable() {
        // The entry's id is not read; each entry carries its own action.
        public void onMessage(int id, Object data) {
            ((Runnable) data).run();
        }
    };

    /** The add-on menu, opened with # on the game screen: one entry per add-on, each opens its menu. */
    public static void showAddons() {
        unnamed.MenuList list = new unnamed.MenuList("Add-on");
        list.addElement(new unnamed.MenuItem("Xmap", addonAction, 0, new Runnable() {
            public void run() {
                unnamed.MapController.openMenu();
            }
        }));
        list.addElement(new unnamed.MenuItem("Boss", addonAction, 1, new Runnable() {
            public void run() {
                unnamed.BossFinderBot.getInstance().sendBossMenu();
            }
        }));
        list.addElement(new unnamed.MenuItem("\u0110\u1eadu th\u1ea7n", addonAction, 2, new Runnable() {
            public void run() {
                unnamed.PeanAutoManager.getInstance().buildMenu();
            }
        }));
        list.addElement(new unnamed.MenuItem("Nh\u1eb7t - v\u1ee9t", addonAction, 3, new Runnable() {
            public void run() {
                unnamed.ItemAutoHandler.getInstance().showMenu();
            }
        }));
        list.addElement(new unnamed.MenuItem("Auto item", addonAction, 4, new Runnable() {
            public void run() {
                unnamed.AutoItemSettings.getInstance().showItemMenu();
            }
        }));
        list.addElement(new unnamed.MenuItem("Set \u0111\u1ed3", addonAction, 5, new Runnable() {
            public void run() {
                unnamed.SetManager.getInstance().showMenu();
            }
        }));
        list.addElement(new unnamed.MenuItem("B\u00f2 M\u1ed9ng", addonAction, 11, new Runnable() {
            public void run() {
                unnamed.QuestBot.getInstance().showMenu();
            }
        }));
        menu.show(list);
    }
    /** The hotkey commands, on keys 1, 3, 7 and 9 of the game screen (each command's id is its key). */
    private static final unnamed.CommandDispatcher[] commands = {new unnamed.CommandDispatcher(1, "useCapsule"),
        new unnamed.CommandDispatcher(3, "usePorata"), new unnamed.CommandDispatcher(7, "menuZone"), new unnamed.CommandDispatcher(9, "toggleDebug")};
    /**
     * This list runs parallel to commands: entry i is the key of command i.
     */
    private static final int[] commandKeys = {1, 3, 7, 9};
    /** Draws the pick-up radius over the game screen (ItemAutoHandler.paint, in screen space). */
    private static final unnamed.CacheBase pickupCircle = new unnamed.CacheBase() {
        public void update() {
            if (screen != unnamed.GameScreen.instance()) {
                unnamed.CacheBase.entities.removeElement(this);
            }
        }

        public void paint(ScaledGraphics g) {
            // The translation by the camera offset lets the pick-up radius be painted at map
            // positions.
            g.translate(unnamed.Camera.x, unnamed.Camera.y);
            unnamed.ItemAutoHandler.getInstance().paint(g);
        }
    };
    private final ScaledGraphics graphics = new ScaledGraphics();

    public GameStarter() {
        display = this;
        setFullScreenMode(true);
    }

    /** Connects to the server of the settings. */
    public static void connect() {
        // The port defaults to 14444; a setting that is not a number makes parseInt throw a
        // NumberFormatException.
        AppState.connect(GameMidlet.setting("Server-Host", null), Integer.parseInt(GameMidlet.setting("Server-Port", "14444")), handler, true);
    }

    /** Connects to the second server that the handshake named. */
    public static void start() {
        AppState.connect(GameMidlet.serverName, GameMidlet.serverPort, handler, false);
    }

    public static void switchScreen(BaseTask next) {
        // onHide runs only on a real change. The text shown over the screen is cleared even when
        // the same screen is set again.
        if (screen != next) {
            screen.onHide();
            screen = next;
        }
        message = null;
    }

    /** Shows the loading text until the next screen arrives. */
    public static void beginLoading() {
        message = unnamed.StringTable.pleaseWaitText;
    }

    /** Shows the text in the message dialog, line by line, until a key or a tap closes it. */
    public static void showMessage(String text) {
        unnamed.Dialog.getInstance().show("", text);
    }

    public static void drawBackground(ScaledGraphics g) {
        g.fillRect(0, 0, screenWidth, screenHeight, 0x10304a);
    }

    /** The width and the height of a button of that size (MenuItem.size). */
    public static int buttonWidth(int size) {
        return unnamed.MenuItem.WIDTH * size;
    }

    public static int buttonHeight(int size) {
        return unnamed.MenuItem.HEIGHT * size;
    }

    /** Draws the small marker, a downward arrow, centred on x from y down. */
    public static void drawMarker(int x, int y, ScaledGraphics g) {
        for (int i = 0; i < 5; i++) {
            // Five rows of width 9, 7, 5, 3 and 1, each starting one pixel further right, so every
            // row is centred on x.
            g.fillRect(x - 4 + i, y + i, 9 - 2 * i, 1, 0xffff00);
        }
    }

    public static boolean pointerInRect(int x, int y, int width, int height) {
        // Both edges are inclusive, so the area is width + 1 by height + 1 pixels.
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
                // A width of 0 means no size has arrived yet. The first tick with a size sets the
                // screen sizes and connects; after that screenWidth stays above 0, so connect runs
                // once.
                if (screenWidth == 0 && getWidth() > 0) {
                    sizeChanged(getWidth(), getHeight());
                    connect();
                }
                if (screenWidth > 0) {
                    update();
                    repaint();
                    serviceRepaints();
                }
                // With 50 ms of sleep, ticks come at most about 20 times a second, and fewer when
                // a tick itself takes time.
                Thread.sleep(50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void update() {
        tickCounter++;
        // The key and pointer callbacks write under this lock. Pressed keys are OR-ed into the
        // flags and their buffer is emptied in one step, so no press is lost between the two.
        synchronized (pressedKeys) {
            for (int i = 0; i < flags.length; i++) {
                flags[i] |= pressedKeys[i];
                pressedKeys[i] = false;
            }
            // A press and a release within one tick still read as down for that tick.
            pointerDown = pointerHeld || pressed;
            releaseRequested = released;
            pressed = released = false;
        }
        // the game's own keys as pressed: the touch stick clears the keys in the screen's tick
        boolean[] keys = (boolean[]) flags.clone();
        // the dialogs over the screen take their keys first
        unnamed.Dialog.getInstance().update();
        if (currentMenu != null) {
            currentMenu.onRefresh();
        }
        if (unnamed.MobSkin.popup != null) {
            unnamed.MobSkin.popup.animateStep();
        }
        screen.update();
        unnamed.MessageOverlay.tickDown();
        unnamed.ChatController input = unnamed.ChatController.getInstance();
        if (input.waiting) {
            if (unnamed.Flags2.isTapped(input.sendButton)) {
                input.sendButton.perform();
            }
            if (unnamed.Flags2.isTapped(input.closeButton)) {
                input.closeButton.perform();
            }
            input.tick();
        } else if (keys[0] && unnamed.GameSession.sessionActive && !unnamed.MenuState.menuOpen && currentMenu == null) {
            showGameMenu();
        }
        unnamed.CacheBase.updateAll();
        unnamed.PriorityList.purgeAll();
        Object[] mobs = unnamed.CacheBase.snapshot(unnamed.Registry.entries);
        for (int i = 0; i < mobs.length; i++) {
            Object mob = mobs[i];
            if (mob instanceof unnamed.EffectPlayer) {
                ((unnamed.EffectPlayer) mob).advance();
            } else if (mob instanceof unnamed.SpriteEffect) {
                ((unnamed.SpriteEffect) mob).update();
            }
        }
        tickTimers(unnamed.GameSession.activeTimers);
        tickTimers(unnamed.Registry.hudTimers);
        if (unnamed.Camera.shakeTicks > 0) {
            // The shake alternates +4 and -4 by the count before it drops. A count of 4 gives +4,
            // -4, +4, -4, so an even count leaves the camera where it started.
            unnamed.Camera.y += unnamed.Camera.shakeTicks-- % 2 == 0 ? 4 : -4;
        }
        if (unnamed.GameSession.sessionActive) {
            chat = unnamed.ChatController.getInstance();
            unnamed.MapController.updateMapState();
            if (keys[11] && !unnamed.MenuState.menuOpen && currentMenu == null) {
                showAddons();
            }
        }
        if (screen == unnamed.GameScreen.instance()) {
            unnamed.BossFinderBot.getInstance().update();
            for (int i = 0; i < commands.length; i++) {
                if (keys[commandKeys[i]] && !unnamed.MenuState.menuOpen && currentMenu == null) {
                    commands[i].onMessage(commandKeys[i], null);
                }
            }
            // The circle is added again on every game-screen tick where it is missing. It removes
            // itself in its own update once another screen is shown.
            if (!unnamed.CacheBase.entities.contains(pickupCircle)) {
                unnamed.CacheBase.entities.addElement(pickupCircle);
            }
            unnamed.PeanAutoManager.getInstance().tick();
            unnamed.ItemAutoHandler.getInstance().tick();
            unnamed.AutoItemSettings.getInstance().useItemsIfReady();
            unnamed.SetManager.useDueItems();
            unnamed.QuestBot.getInstance().step();
            unnamed.MapNavigator.getInstance().update();
        }
        // Clearing at the end means a press counts for one tick only; keyHeld stays set until the
        // key is released.
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
        releaseRequested = false;
    }

    protected void sizeChanged(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        // The device size is divided by the scale with integer division: 240 x 320 at scale 2
        // gives a 120 x 160 screen, centerX 60.
        screenWidth = width / ScaledGraphics.scale;
        screenHeight = height / ScaledGraphics.scale;
        centerX = screenWidth / 2;
    }

    protected void paint(Graphics g) {
        this.graphics.graphics = g;
        // The clip is in device pixels, not scaled ones.
        g.setClip(0, 0, canvasWidth, canvasHeight);
        screen.paint(this.graphics);
        unnamed.Registry.effectsDrawn = 0;
        unnamed.CacheBase.paintAll(this.graphics);
        unnamed.PriorityList.lowLevel.dispatch(this.graphics);
        unnamed.PriorityList.midLevel.dispatch(this.graphics);
        unnamed.PriorityList.midLevel2.dispatch(this.graphics);
        unnamed.PriorityList.highLevel.dispatch(this.graphics);
        // Effect timers start at y 30, 12 apart, and the HUD timers continue below them: two
        // effect timers put the first HUD timer at 54.
        drawTimers(this.graphics, unnamed.Registry.hudTimers, drawTimers(this.graphics, unnamed.GameSession.activeTimers, 30, true), false);
        if (currentMenu != null) {
            currentMenu.onEvent(this.graphics);
        }
        unnamed.Dialog.getInstance().paint(this.graphics);
        unnamed.MessageOverlay.drawMessage(this.graphics);
        if (screenWidth > 0) {
            unnamed.ChatController.getInstance().draw(this.graphics);
        }
        if (message != null) {
            FontRenderer.defaultFont.drawText(this.graphics, message, centerX, screenHeight / 2, 2);
        }
    }

    /**
     * Maps a key code to the index of flags: digits give 0 to 9, star 10, hash 11, -6 gives 12 and
     * -7 gives 13, then the game actions. Anything else gives -1.
     */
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
        if (typed(keyCode, code)) {
            return;
        }
        if (code >= 0) {
            synchronized (pressedKeys) {
                pressedKeys[code] = true;
            }
            // keyHeld is written outside the lock and read by the screens as the key's current
            // state.
            keyHeld[code] = true;
        }
    }

    /** A key held or pressed again: MicroEmulator may report a release as another key, so that the
     * next press of the key comes as a repeat. */
    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);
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
        // The oldest position is dropped and the new one goes last.
        pointerTrail[0] = pointerTrail[1];
        pointerTrail[1] = pointerTrail[2];
        // The trail keeps scaled screen positions, the same as cursorX and cursorY.
        pointerTrail[2] = new IndexTriple(cursorX, cursorY);
    }

    protected void pointerPressed(int x, int y) {
        pointerAt(x, y);
        pressX = cursorX;
        pressY = cursorY;
        synchronized (pressedKeys) {
            pointerHeld = pressed = true;
        }
    }

    protected void pointerDragged(int x, int y) {
        pointerAt(x, y);
    }

    protected void pointerReleased(int x, int y) {
        pointerAt(x, y);
        synchronized (pressedKeys) {
            pointerHeld = false;
            released = true;
        }
    }
}
