/*
 * Runs the daily-quest bot against a local server that offers the quest from NPC 17, with one
 * session shared by all tests and entered on map 21 once. The long tests step the bot in loops
 * together with map travel and the navigator, or through the full game loop, for at most 90
 * seconds and then check counts, state and map. The other tests drive the mob-map lookup,
 * ChatService's queued menu choices and the settings a new QuestBot reads back. After all tests
 * the travel state and training flag are reset before the session stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInAccess;
import standin.StandInServer;

/** The daily quest's state machine, switched on and ticked against the stand-in's NPC 17. */
public class QuestBotTest {
    private static StandInServer server;
    private static AppState session;

    @BeforeClass
    public static void enterTheGame() throws Exception {
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        WorldTest.await(() -> DeviceInfo.mapId == 21);
    }

    @AfterClass
    public static void leave() throws Exception {
        MapController.resetState();
        TrainPlace.getInstance().active = false;
        session.handler = null;
        session.stop();
        server.close();
    }

    @Test
    public void takesTasksCancelsSkippedKindsHandsInTheMobTaskAndStopsAtTheDaysEnd() throws Exception {
        // The server's day is prepared first, then player 1 is put on map 47 and the test waits
        // until the client sees it.
        StandInAccess.stopTheDay(server);
        StandInAccess.putOnMap(server, 1, 47, 100);
        WorldTest.await(() -> DeviceInfo.mapId == 47);
        QuestBot bot = QuestBot.getInstance();
        bot.difficulty = "dễ";
        bot.skipGoldTask = true;
        bot.skipPvpTask = true;
        bot.skipMobTask = false;
        bot.zone = 5;
        // Message 1 switches the bot on.
        bot.onMessage(1, null);
        assertTrue(bot.active);

        // the day's tasks in turn: gold (skipped), mobs (done on its map 2, zone 5), fights (skipped)
        boolean trainedOnItsMap = false;
        // Every 50 ms the bot steps and travel and navigation advance, until the bot turns itself
        // off or 90 seconds pass; the flag records any pass spent waiting to train on map 2, zone
        // 5.
        for (long end = System.currentTimeMillis() + 90000; bot.active && System.currentTimeMillis() < end; Thread.sleep(50)) {
            bot.step();
            MapController.updateMapState();
            MapNavigator.getInstance().update();
            trainedOnItsMap |= bot.state == QuestBot.State.TrainQuai_Wait && DeviceInfo.mapId == 2 && DeviceInfo.zoneId == 5;
        }
        assertTrue(trainedOnItsMap);
        // One task, the mobs, is handed in; gold and fights are both skipped, giving 2 cancelled.
        assertEquals(1, bot.completedCount);
        assertEquals(2, bot.cancelledCount);
        assertFalse(bot.active);
        assertTrue(bot.dailyDone);
        assertEquals(QuestBot.State.Idle, bot.state);
        // The bot ends back on map 47, where it started.
        assertEquals(47, DeviceInfo.mapId);
    }

    @Test
    public void theFightBranchStartsWithinAFewSecondsOfTheGameLoop() throws Exception {
        // The device runs the whole game loop on each tick, so the bot is driven as in play.
        InputTest.Device loop = new InputTest.Device();
        QuestBot bot = QuestBot.getInstance();
        PvpSwitch.getInstance().active = false;
        bot.active = true;
        // the fight on map 42 (progress 0), zone 5
        bot.zone = 5;
        bot.resumePvP();
        long fightFrom = 0;
        for (long end = System.currentTimeMillis() + 90000; !PvpSwitch.getInstance().active && System.currentTimeMillis() < end; Thread.sleep(50)) {
            loop.tick();
            // The first moment the bot reaches PvP_Execute is kept, to time how long the fight
            // takes to start.
            if (fightFrom == 0 && bot.state == QuestBot.State.PvP_Execute) {
                fightFrom = System.currentTimeMillis();
            }
        }
        // The bot is switched off before the asserts, so a failure does not leave it running for
        // later tests.
        bot.active = false;
        bot.taskStarted = false;
        assertTrue(PvpSwitch.getInstance().active);
        PvpSwitch.getInstance().active = false;
        assertEquals(42, DeviceInfo.mapId);
        assertTrue(System.currentTimeMillis() - fightFrom < 3000);
    }

    @Test
    public void aMobWithoutAMapStopsTheBot() {
        QuestBot bot = new QuestBot();
        bot.active = true;
        bot.lastMessage = "hạ 5 con robot bay tại địa điểm";
        // "robot bay" has no map, so the bot stops and goes idle; "khủng long mẹ" does, and the
        // bot starts navigating.
        bot.searchMap();
        assertFalse(bot.active);
        assertEquals(QuestBot.State.Idle, bot.state);
        bot.lastMessage = "hạ 5 con khủng long mẹ tại địa điểm";
        bot.active = true;
        bot.searchMap();
        assertEquals(QuestBot.State.TrainQuai_Navigate, bot.state);
    }

    @Test
    public void menuWorkChoosesTheQueuedTextsAndEndsWithTheTalk() throws Exception {
        ChatService sender = ChatService.getInstance();
        sender.queueMenuTexts((short) 17, "nhiệm vụ hàng ngày", "khó", "", "nhận thưởng");
        sender.menuShown((short) 4, new String[] {"Nhiệm vụ hàng ngày"});
        sender.menuShown((short) 17, new String[] {"Nhiệm vụ hàng ngày", "Từ chối"});
        sender.menuShown((short) 17, new String[] {"Chi tiết nhiệm vụ", "Hủy nhiệm vụ", "Nhận thưởng"});
        // After the three NPC 17 menus, with NPC 4's menu in between, the work is still pending;
        // the empty menu then ends it.
        assertTrue(sender.menuPending);
        sender.menuShown((short) 17, new String[0]);
        assertFalse(sender.menuPending);
        sender.queueMenuTexts((short) 17, "hủy nhiệm vụ");
        sender.menuShown((short) 17, new String[] {"Nhiệm vụ hàng ngày", "Từ chối"});
        // Queuing "hủy nhiệm vụ" and showing a menu without that entry leaves nothing pending.
        assertFalse(sender.menuPending);
    }

    @Test
    public void savedSettingsAreReadBackByTheNextStart() {
        QuestBot bot = new QuestBot();
        assertEquals("siêu khó", bot.difficulty);
        assertEquals(-1, bot.mapTrainId);
        // Each message changes one saved setting and 7 is sent after the map is set to 68; a new
        // bot then reads all of them back.
        bot.onMessage(2, null);
        bot.onMessage(3, null);
        bot.onMessage(8, null);
        bot.onMessage(10, null);
        bot.mapTrainId = 68;
        bot.onMessage(7, null);
        QuestBot next = new QuestBot();
        assertEquals("dễ", next.difficulty);
        assertTrue(next.skipGoldTask);
        assertFalse(next.skipPvpTask);
        assertTrue(next.chooseGodType);
        assertEquals(68, next.mapTrainId);
        assertEquals(6, next.zone);
    }
}
