/*
 * Drives BossFinderBot and CommandDispatcher through a real session with StandInServer. The class
 * setup logs in, then hops from map 21 through map 0 into map 1 and waits for that zone's two
 * characters; every test then shares this session, the static player and GameRegistry. The first
 * test runs the zone scan and the attack modes against the server. The second replaces
 * GameRegistry.entries with made-up characters to check which ones count as bosses, then restores
 * the zone's list. The third fires each hotkey command and waits for its request's answer or its
 * notice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInAccess;
import standin.StandInServer;

/** The boss finder and the hotkey commands, against the zones of the stand-in's map 1. */
public class BossFinderTest {
    private static StandInServer server;
    private static AppState session;

    @BeforeClass
    public static void enterTheScanMap() throws Exception {
        // Port 0 lets the server take any free port; enterGame reads it back through
        // server.port().
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        WorldTest.await(() -> DeviceInfo.mapId == 21);
        // Each takeLink waits for DeviceInfo.mapId to change first, so the second link is taken
        // from map 0 and not from map 21.
        ChatService.getInstance().takeLink(0, 0, null);
        WorldTest.await(() -> DeviceInfo.mapId == 0);
        ChatService.getInstance().takeLink(0, 1, null);
        // Waiting for two entries lets the first test find Rambo at elementAt(1).
        WorldTest.await(() -> DeviceInfo.mapId == 1 && GameRegistry.entries.size() == 2);
    }

    @AfterClass
    public static void leave() throws Exception {
        MapController.resetState();
        session.handler = null;
        session.stop();
        server.close();
    }

    /**
     * Every made-up character stands at y 100 and goes straight into GameRegistry.entries; it is
     * returned so the caller can set more fields, such as excluded.
     */
    private static MobSkin character(String name, int hp, int x) {
        MobSkin character = new MobSkin();
        character.name = name;
        character.hp = hp;
        character.x = x;
        character.y = 100;
        GameRegistry.entries.addElement(character);
        return character;
    }

    @Test
    public void scanStopsOnTheFirstZoneWithABossThenLockFollowAndAttackTheWeakest() throws Exception {
        GameSession.activeTimers.addElement(new CountdownTimer((short) 4387, 60));
        BossFinderBot bot = BossFinderBot.getInstance();
        bot.onMessage(1, null);
        // At most 400 updates 50 ms apart, about 20 seconds, stopping as soon as Console.info
        // holds the line the scan posts when it ends.
        for (int i = 0; i < 400 && !Console.info.lines.contains("\u0110\u00e3 t\u00ecm th\u1ea5y boss!"); i++) {
            bot.update();
            Thread.sleep(50);
        }
        // zones 0 and 1 hold players, the referee, "#", "Broly" and a boss at the right edge
        assertEquals(2, DeviceInfo.zoneId);
        // The zone list holds one player count per zone: four zones, with three characters in zone
        // 1.
        assertEquals(4, GameRegistry.getCurrentMap().entries.length);
        assertEquals(3, GameRegistry.getCurrentMap().entries[1]);

        // This mode runs until Rambo drops below 6000 HP; the second onMessage(4) sends the same
        // option again before onMessage(2) sets the target and places the player at Rambo's x.
        bot.onMessage(4, null);
        final MobSkin rambo = (MobSkin) GameRegistry.entries.elementAt(1);
        assertEquals("Rambo", rambo.name);
        for (int i = 0; i < 100 && rambo.hp == 6000; i++) {
            bot.update();
            Thread.sleep(50);
        }
        bot.onMessage(4, null);
        bot.onMessage(2, null);
        assertSame(rambo, MobSkin.player().currentTarget);
        assertEquals(rambo.x, MobSkin.player().x);
        assertTrue(rambo.hp < 6000);
        // The move also reaches the server: the wait ends once the server's x for this player
        // equals Rambo's.
        WorldTest.await(() -> StandInAccess.place(server, MobSkin.player().id)[0] == rambo.x);
    }

    @Test
    public void lockTakesTheLowestHpBossFollowAlsoSkipsTheEdgesAndTheScanOnlyTheRightOne() {
        // The clone keeps the real zone's characters so they can be put back at the end of the
        // test.
        java.util.Vector zone = (java.util.Vector) GameRegistry.entries.clone();
        GameRegistry.entries.removeAllElements();
        // The seven characters at x 300 must all be passed over, which leaves Kuku (400 HP, x 5)
        // and Rambo (600 HP, x 500) as the only candidates.
        character("minhkhoa", 100, 300);
        character("Tr\u1ecdng t\u00e0i", 100, 300);
        character("Broly Con", 100, 300);
        character("#Admin", 100, 300);
        character("$Shop", 100, 300);
        character("X\u00ean", 0, 300);
        character("Cell", 100, 300).excluded = true;
        MobSkin kuku = character("Kuku", 400, 5);
        MobSkin rambo = character("Rambo", 600, 500);
        MobSkin.player().x = 100;

        BossFinderBot bot = new BossFinderBot();
        bot.lockBossEnabled = true;
        // Lock takes the lower HP: Kuku's 400 beats Rambo's 600.
        bot.seekBossTarget();
        assertSame(kuku, MobSkin.player().currentTarget);
        assertTrue(bot.hasBossNearby());

        bot.lockBossEnabled = false;
        // Follow passes over Kuku at x 5, beside the map's left edge, and moves the player onto
        // Rambo at x 500.
        bot.followBossEnabled = true;
        bot.update();
        assertSame(rambo, MobSkin.player().currentTarget);
        assertEquals(500, MobSkin.player().x);

        // beside the weakest boss the attack goes out, and costs its KI, only while the player can attack
        bot.followBossEnabled = false;
        bot.autoAttackEnabled = true;
        MobSkin.player().x = kuku.x;
        MobSkin.player().y = kuku.y;
        // Cost 5 from 50 KI: the update with canAttack false leaves 50, the next one leaves 45.
        MobSkin.player().attackPattern.cost = 5;
        MobSkin.player().ki = 50;
        MobSkin.player().canAttack = false;
        bot.update();
        assertEquals(50, MobSkin.player().ki);
        MobSkin.player().canAttack = true;
        bot.update();
        assertEquals(45, MobSkin.player().ki);
        bot.autoAttackEnabled = false;

        // Kuku goes to x 955, 5 pixels short of 40 cells of 24, and Rambo to y 283, 5 pixels short
        // of 12 cells; in those places neither counts as nearby.
        kuku.x = 40 * 24 - 5;
        rambo.y = 12 * 24 - 5;
        assertFalse(bot.hasBossNearby());
        GameRegistry.entries = zone;
    }

    @Test
    public void eachCommandSendsItsRequestOrShowsItsNotice() throws Exception {
        // Both are reset so that the await and the assertion can only pass through what menuZone
        // itself does.
        GameRegistry.getCurrentMap().entries = null;
        MenuState.menuOpen = false;
        new CommandDispatcher(7, "menuZone").onMessage(7, null);
        WorldTest.await(() -> GameRegistry.getCurrentMap().entries != null);
        assertTrue(MenuState.menuOpen);

        new CommandDispatcher(3, "usePorata").onMessage(3, null);
        assertTrue(Console.info.lines.contains("Kh\u00f4ng t\u00ecm th\u1ea5y b\u00f4ng tai"));
        // Cleared first, so the await sees an answer to this useCapsule and not an earlier one.
        ChatController.getInstance().pendingNames = null;
        new CommandDispatcher(1, "useCapsule").onMessage(1, null);
        // the stand-in answers the use of bag slot 1 (the capsule): its destinations, or that it is not usable
        WorldTest.await(() -> ChatController.getInstance().pendingNames != null || Console.info.lines.contains("Capsule kh\u00f4ng d\u00f9ng \u0111\u01b0\u1ee3c"));
        // The capsule was found in the bag, since the not-found notice never shows.
        assertFalse(Console.info.lines.contains("Kh\u00f4ng t\u00ecm th\u1ea5y capsule"));

        // travelTo(47) starts a journey that toggleDebug must end.
        MapController.travelTo(47);
        assertTrue(MapController.isTravelling());
        new CommandDispatcher(9, "toggleDebug").onMessage(9, null);
        assertFalse(MapController.isTravelling());
    }
}
