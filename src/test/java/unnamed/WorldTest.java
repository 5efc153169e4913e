/*
 * Drives the client's MessageHandler with frames that the StandInServer sends to the logged-in
 * player, then checks the client's world state. One server and one session are shared by all
 * tests. enterTheGame logs in once and waits until the first map, the bag, timer 3 and the home's
 * box have arrived, and leave stops the session and then the server. Tests send frames with
 * StandInAccess.send and read the server's view back with StandInAccess.place. Because the frames
 * arrive asynchronously, each check waits through await.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import main.GameStarter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInAccess;
import standin.StandInServer;

/** Server messages and play: the stand-in's frames through the real session and handler. */
public class WorldTest {
    private static StandInServer server;
    private static AppState session;

    /**
     * Polls every 25 ms, up to 800 times (20 s), then asserts once more, so a timeout fails while
     * the condition is still false.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800 && !condition.call(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }

    @BeforeClass
    public static void enterTheGame() throws Exception {
        server = new StandInServer(0).start();
        // the stand-in's first half-second report (the home's box, then the bag) comes before the test's own frames
        final Item[] noBox = new Item[0];
        // The identity of this empty array marks the box as not yet received: the wait below ends
        // only when a box frame has replaced this very object, since box != noBox compares
        // references.
        MobSkin.player().box = noBox;
        session = Headless.enterGame(server, new MessageHandler());
        // Map 21 is race 0's home, where World places Kakarot on entering; timer type 3 is the
        // 600-second timer World gives a new InGame.
        await(() -> DeviceInfo.mapId == 21 && MobSkin.player().bag.length > 0 && CountdownTimer.hasTimerOfType(3) && MobSkin.player().box != noBox);
    }

    @AfterClass
    public static void leave() throws Exception {
        session.handler = null;
        session.stop();
        server.close();
    }

    @Before
    public void nothingOpen() {
        // Each test starts with no menu or dialog showing, so an option menu left by an earlier
        // test cannot satisfy the menuOpen check.
        MenuState.menuOpen = false;
        Dialog.getInstance().visible = false;
    }

    @Test
    public void enteringTheGameBuildsTheWorldAndEachFrameChangesItAsItsHandlerReadsIt() throws Exception {
        final MobSkin player = MobSkin.player();
        int me = player.id;
        assertSame(GameScreen.instance(), GameStarter.screen);
        assertEquals("Kakarot", player.name);
        // Map names come from the -66 list sent on entering, which includes map 47.
        assertEquals("Rừng Karin", DeviceInfo.mapNames[47]);
        // In World, zone 0 of map 21 holds two mobs and the map holds one NPC, which matches these
        // counts.
        assertEquals(2, Registry.entries.size());
        assertEquals(1, Registry.npcs.size());
        // The first ground item is World's template-74 item of zone 0, owned by nobody (-1).
        assertEquals(74, ((AuraSprite) GameScreen.groundItems.elementAt(0)).template.id);
        assertEquals(-1, ((AuraSprite) GameScreen.groundItems.elementAt(0)).ownerId);
        // bag[0] is the {13, 10} stack World gives a new character. The home's first items fill
        // only ten of the twenty bag slots, so the last slot stays null.
        assertEquals(13, player.bag[0].template.id);
        assertEquals(10, player.bag[0].quantity);
        assertNull(player.bag[player.bag.length - 1]);
        assertEquals(0, player.slots[0].template.id);

        // ColorFader: an effect on the player, the option menu, a status skill, an item, a position, the HP at 0
        StandInAccess.send(server, me, -128, (byte) 0, me, (short) 5, (byte) 1, (byte) 2, (short) 0, (byte) 0);
        StandInAccess.send(server, me, -125, "Chọn", (byte) 2, "Nhận", (byte) 0, "Hủy", (byte) 2);
        StandInAccess.send(server, me, -124, (byte) 1, (byte) 0, (byte) 39, me);
        // Opcode 100 rewrites bag slot 0 with template 13, quantity 4 and two empty texts, then
        // one option of type 7 with value 30. These are read back below as quantity 4 and
        // extra[0].value 30.
        StandInAccess.send(server, me, 100, (byte) 1, (byte) 0, (short) 13, 4, "", "", (byte) 1, (byte) 7, (short) 30);
        StandInAccess.send(server, me, 123, me, (short) 300, (short) 150, (byte) 0);
        // HP 0 for the player is checked below through MobSkin.isDead.
        StandInAccess.send(server, me, -119, 0);
        // the handler's own: a character comes and another leaves, a ground item is picked, a timer ends
        StandInAccess.send(server, me, 2, 77, "Cell", (byte) 1, (short) 1, (short) 4, (short) 7, 900, 900, (short) 40, (short) 216);
        StandInAccess.send(server, me, 4, 1000);
        // The id of the only ground item comes with picker -1, which empties groundItems.
        StandInAccess.send(server, me, 7, (short) ((AuraSprite) GameScreen.groundItems.elementAt(0)).id, -1);
        // Timer type 3 with 0 seconds ends the entry timer. The frames go over one connection in
        // order, so waiting for this last frame's effect also covers the earlier frames.
        StandInAccess.send(server, me, 9, (short) 3, 0);
        await(() -> !CountdownTimer.hasTimerOfType(3));

        assertEquals(5, ((ShapeEntry) player.effects.elementAt(0)).id);
        assertEquals("Nhận", OptionMenu.getInstance().options[0].label);
        assertEquals(1, OptionMenu.getInstance().options[0].kind);
        assertEquals(2, OptionMenu.getInstance().options[1].kind);
        assertTrue(MenuState.menuOpen);
        assertTrue(player.stun);
        assertEquals(4, player.bag[0].quantity);
        assertEquals(30, player.bag[0].extra[0].value);
        assertEquals(300, player.x);
        assertEquals(150, player.y);
        assertTrue(MobSkin.isDead);
        // Frame 2 added character 77 with 900 HP, and frame 4 removed id 1000, so no entry is
        // found for that id.
        assertEquals("Cell", Registry.find(77).name);
        assertEquals(900, Registry.find(77).hp);
        assertNull(Registry.find(1000));
        assertEquals(0, GameScreen.groundItems.size());
    }

    @Test
    public void aMoveKeyMovesThePlayerAndSendsTheMove() throws Exception {
        final MobSkin player = MobSkin.player();
        // y is set to map 21's ground line: ground row 9 × 24-pixel cells = 216.
        player.x = 500;
        player.y = 9 * 24;
        // Key 6 is held across two updates, and each update moves the player one STEP.
        GameStarter.keyHeld[6] = true;
        GameScreen.instance().update();
        GameScreen.instance().update();
        GameStarter.keyHeld[6] = false;
        assertEquals(500 + 2 * GameScreen.STEP, player.x);
        assertEquals(player.x - 120, Camera.x);
        // the ground below stops a step down
        GameStarter.keyHeld[8] = true;
        // Key 8 tries to move down, but the player already stands on the ground, so y stays 216.
        GameScreen.instance().update();
        GameStarter.keyHeld[8] = false;
        assertEquals(9 * 24, player.y);

        // Advancing tickCounter by SEND_TICKS makes the next update send the position. On map 21,
        // World clamps the received x to 0..959 and y to 1..216.
        GameStarter.tickCounter += GameScreen.SEND_TICKS;
        GameScreen.instance().update();
        // Waits until the server's stored x matches the player's, then checks y as well.
        await(() -> StandInAccess.place(server, player.id)[0] == player.x);
        assertEquals(player.y, StandInAccess.place(server, player.id)[1]);
    }
}
