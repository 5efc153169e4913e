/*
 * Drives GameStarter's input through Device, a subclass that opens up the protected key, pointer
 * and tick methods, to check when each event takes effect relative to the tick. Some tests use
 * only the headless device; others log into StandInServer with Headless.enterGame, and the After
 * method stops whichever session and server the test opened. The tests write static GameStarter
 * and Registry fields directly, so each one sets the screen size and state it relies on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import main.GameStarter;

import org.junit.After;
import org.junit.Test;

import standin.StandInServer;

/** The canvas's input as the game loop takes it: keys and clicks between and during ticks, the
 * touch stick, repeated keys and the typed text's receiver. */
public class InputTest {
    /** The canvas with its input events and its tick in reach of the test. */
    static final class Device extends GameStarter {
        void press(int keyCode) {
            keyPressed(keyCode);
        }

        void repeat(int keyCode) {
            keyRepeated(keyCode);
        }

        void click(int x, int y) {
            pointerPressed(x, y);
            pointerReleased(x, y);
        }

        void tick() {
            update();
        }
    }

    private StandInServer server;
    private AppState session;

    @After
    public void stop() throws Exception {
        if (session != null) {
            session.handler = null;
            session.stop();
        }
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void aClickBetweenTwoTicksFocusesTheRowAndAKeyPressedDuringATickReachesTheNext() throws Exception {
        Headless.install();
        GameStarter.screenWidth = 480;
        GameStarter.screenHeight = 320;
        Device device = new Device();
        MainMenu.frames = new MenuFrame[] {new MenuFrame(), new MenuFrame()};
        MainMenu menu = new MainMenu();
        menu.initMenu((byte) 2);
        GameStarter.switchScreen(menu);
        // the second row lies from y 145 to 205; press and release come before the tick
        device.click(200, 170);
        device.tick();
        // focusedIndex is private, so it is read through reflection.
        java.lang.reflect.Field focused = MainMenu.class.getDeclaredField("focusedIndex");
        focused.setAccessible(true);
        assertEquals(1, focused.getInt(menu));

        final boolean[] seen = new boolean[3];
        GameStarter.switchScreen(new BaseTask() {
            int ticks;

            public void update() {
                // Records flags[5] on each of three ticks: the key pressed during tick 0 is not
                // seen there, shows on tick 1 and is gone on tick 2.
                seen[this.ticks] = GameStarter.flags[5];
                if (this.ticks++ == 0) {
                    device.press(GameStarter.KEY_NUM5);
                }
            }
        });
        device.tick();
        device.tick();
        device.tick();
        assertEquals("[false, true, false]", java.util.Arrays.toString(seen));
    }

    @Test
    public void theStickDraggedThirtyDegreesBelowTheRightHoldsTheRightKey() {
        GameStarter.screenWidth = GameStarter.canvasWidth = 240;
        GameStarter.screenHeight = GameStarter.canvasHeight = 320;
        main.ScrollAnimator stick = new main.ScrollAnimator();
        Registry.state = 1;
        GameStarter.pointerDown = true;
        GameStarter.pressX = 50;
        GameStarter.pressY = 200;
        // Dragged 30 right and 17 down from the press at (50, 200): about 29.5 degrees below the
        // right, so the right key (6) is held and not 8.
        GameStarter.cursorX = 80;
        GameStarter.cursorY = 217;
        java.util.Arrays.fill(GameStarter.pointerTrail, new IndexTriple(80, 217));
        stick.update();
        assertTrue(GameStarter.keyHeld[6]);
        assertFalse(GameStarter.keyHeld[8]);
    }

    @Test
    public void afterATouchTheHashKeyPressedOrRepeatedAndTheZeroKeyOpenTheirMenus() throws Exception {
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        Device device = new Device();
        device.tick();
        device.click(300, 100);
        device.tick();
        // The touch puts Registry.state at 1, the state the key tests below depend on.
        assertEquals(1, Registry.state);
        device.press(GameStarter.KEY_POUND);
        device.tick();
        assertTrue(MenuState.menuOpen);
        MenuState.menuOpen = false;
        // MicroEmulator reports the release of # as '3': the next # comes as a repeat
        device.repeat(GameStarter.KEY_POUND);
        device.tick();
        assertTrue(MenuState.menuOpen);
        MenuState.menuOpen = false;
        device.press(GameStarter.KEY_NUM0);
        device.tick();
        assertTrue(MenuState.menuOpen);
    }

    @Test
    public void afterATouchFireTurnsThePopupsPage() throws Exception {
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        Device device = new Device();
        // Two pages split by a blank line; twelve ticks pass before the touch.
        ImageCache.build("Trang một\n\nTrang hai", null);
        for (int i = 0; i < 12; i++) {
            device.tick();
        }
        device.click(300, 100);
        device.tick();
        assertEquals(1, Registry.state);
        device.press(GameStarter.KEY_NUM5);
        device.tick();
        // Fire turns the popup to its second page, whose text is now the first label.
        assertEquals("Trang hai", MobSkin.popup.labels[0]);
    }

    @Test
    public void underTheClanPanelTheCapsuleHotkeyOpensNoMenuAndAfterTheRightKeyClosesItItDoes() throws Exception {
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        Device device = new Device();
        WorldTest.await(() -> MobSkin.player().bag.length > 1 && MobSkin.player().bag[1] != null);
        device.tick();
        MenuState.menuOpen = false;
        // Under the MessagePanel, key 1 must open no menu even after the server answers.
        GameStarter.currentMenu = new MessagePanel();
        device.press(GameStarter.KEY_NUM1);
        device.tick();
        // the stand-in answers a used capsule with its destinations at once
        Thread.sleep(500);
        assertFalse(MenuState.menuOpen);
        // Key -7 closes the panel, and the same key 1 then opens the menu.
        device.press(-7);
        device.tick();
        device.press(GameStarter.KEY_NUM1);
        device.tick();
        WorldTest.await(() -> MenuState.menuOpen);
    }

    @Test
    public void aReceiverThatFailsOnTheTypedTextLeavesTheKeysWithTheGame() throws Exception {
        Headless.install();
        GameStarter.screenWidth = 240;
        GameStarter.screenHeight = 320;
        Device device = new Device();
        // the daily quest asks for its gold map's id
        QuestBot.getInstance().onMessage(9, null);
        ChatController chat = ChatController.getInstance();
        device.press(GameStarter.KEY_STAR);
        device.press(GameStarter.KEY_POUND);
        // sent: "*#" is no number, and the receiver's failure stays in the key's handler
        device.press(-6);
        device.press(GameStarter.KEY_NUM7);
        // After the failed send the typed text is kept, and the 7 is added to it.
        assertEquals("*#7", chat.input.getText());
        assertTrue(chat.waiting);
    }
}
