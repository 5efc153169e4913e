/*
 * Tests the effect classes by feeding MessageHandler real frames built with ChatService.message,
 * then calling the update, advance and paint steps that the game loop calls. The device setup runs
 * once, for MicroEmulator images and fonts. Before each test, clear empties CacheBase.entities,
 * the registries and both timer lists, and puts player 7 at (300, 216) with 1000 HP under a 480 by
 * 320 camera, so every HP value and entity count asserted starts from known numbers. Most tests
 * stay offline; the first connects to StandInServer and runs the same bosses in a live zone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;

import standin.StandInServer;

/** The effects, started by real frames through the message handler and stepped as the game loop steps them. */
public class EffectsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own handler and graphics.
     */
    private final MessageHandler handler = new MessageHandler();
    private final ScaledGraphics g = new ScaledGraphics();

    /** A headless device and a running MIDlet, whose resources the images load from (on any thread). */
    @BeforeClass
    public static void device() {
        Headless.install();
        MIDletBridge.setThreadMIDletContext(new MIDletContext());
        MIDletBridge.setCurrentMIDlet(new MIDlet() {
            protected void startApp() {
            }

            protected void pauseApp() {
            }

            protected void destroyApp(boolean unconditional) {
            }
        });
    }

    @Before
    public void clear() {
        CacheBase.entities.removeAllElements();
        Registry.entries.removeAllElements();
        GameSession.activeTimers.removeAllElements();
        Registry.hudTimers.removeAllElements();
        MobSkin player = MobSkin.player();
        // Id 7 is the player id written into the boss-action and teleport frames, so their hits
        // and moves land on this player.
        player.id = 7;
        player.x = 300;
        player.y = 216;
        player.hp = 1000;
        Camera.x = 0;
        Camera.y = 0;
        Camera.width = 480;
        Camera.height = 320;
        // A fresh offscreen image gives every paint call a target of the camera's size.
        this.g.graphics = Image.createImage(480, 320).getGraphics();
    }

    /** Feeds the handler one frame of the fields written in order (Byte, Short, Integer, String). */
    private void frame(int opcode, Object... fields) {
        // Only the payload of the built message is kept; the opcode is cast to a byte, which holds
        // -67 as well as 123.
        this.handler.handleMessage(new ByteMarker((byte) opcode, ChatService.message(opcode, fields).payload()));
    }

    /** The zone of the stand-in's map 21, zone 2: the falling boss (kind 2) and the hovering one (kind 3). */
    private void zone() throws IOException {
        // After this frame, Bosses.getTarget returns the kind 2 boss at x 200 and Bosses.getOther
        // the kind 3 boss at x 400.
        frame(-67, (byte) 0, (byte) 2, (byte) 2, (short) 72, 30000, 30000, (short) 200, (short) 216,
                (byte) 3, (short) 71, 30000, 30000, (short) 400, (short) 176, (byte) 0, (byte) 0);
    }

    /**
     * Counts the Spawner entities, so a test can check that a hit left sparks behind.
     */
    private static int spawners() {
        int count = 0;
        for (int i = 0; i < CacheBase.entities.size(); i++) {
            count += CacheBase.entities.elementAt(i) instanceof Spawner ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theStandInsBossesFightThePlayerInTheirZone() throws Exception {
        StandInServer server = new StandInServer(0).start();
        AppState session = Headless.enterGame(server, this.handler);
        try {
            WorldTest.await(() -> DeviceInfo.mapId == 21);
            ChatService.getInstance().changeZone(2);
            // Zone 2 is where the server puts both bosses; the test waits until the client has
            // built each one.
            WorldTest.await(() -> Bosses.getTarget() != null && Bosses.getOther() != null);
            // the game loop's steps, until the fight's timer shows and both bosses hit the player
            int full = MobSkin.player().hp;
            // Up to 200 steps of 50 ms. The loop stops once a HUD timer shows and the player has
            // lost at least two twentieths of his HP: from 1000, down to 900 or less.
            for (int i = 0; i < 200 && (Registry.hudTimers.isEmpty() || MobSkin.player().hp > full - 2 * full / 20); i++) {
                Thread.sleep(50);
                CacheBase.updateAll();
                Bosses.getTarget().update();
                Bosses.getOther().advance();
            }
            assertTrue(CountdownTimer.hasHudTimerOfType(1));
            assertTrue(MobSkin.player().hp <= full - 2 * full / 20);
        } finally {
            session.handler = null;
            session.stop();
            server.close();
        }
    }

    @Test
    public void bossActionsGiveTheSpecialMobsTheirModes() throws Exception {
        zone();
        SpriteEffect falling = Bosses.getTarget();
        EffectPlayer hovering = Bosses.getOther();
        assertNotNull(falling);
        assertNotNull(hovering);

        // action 0: the falling boss dashes at the player and hits on frame 8, then stands again
        frame(102, (byte) 0, (byte) 1, 7, 50);
        assertEquals(3, falling.state);
        // The 30-update limit stops the loop even if state 3 never ends.
        for (int i = 0; i < 30 && falling.state == 3; i++) {
            falling.update();
        }
        assertEquals(2, falling.state);
        assertEquals(950, MobSkin.player().hp);
        assertTrue(spawners() > 0);

        // action 1: a shot per player flies to him and hits there
        frame(102, (byte) 1, (byte) 1, 7, 30);
        for (int i = 0; i < 60 && falling.state == 3; i++) {
            falling.update();
            CacheBase.updateAll();
        }
        // The shot flies as its own entity, so more CacheBase updates are needed after the dash
        // ends before the HP changes.
        for (int i = 0; i < 40 && MobSkin.player().hp == 950; i++) {
            CacheBase.updateAll();
        }
        assertEquals(920, MobSkin.player().hp);

        // action 4: the hovering boss strikes where it stands; action 5 walks it to x 260
        frame(102, (byte) 4, (byte) 1, 7, 20);
        for (int i = 0; i < 30 && hovering.state == 3; i++) {
            hovering.advance();
        }
        assertEquals(900, MobSkin.player().hp);
        frame(102, (byte) 5, (short) 260);
        // State 5 lasts while the boss walks; it turns back to 2 when posX reaches 260.
        assertEquals(5, hovering.state);
        for (int i = 0; i < 100 && hovering.state == 5; i++) {
            hovering.advance();
        }
        assertEquals(2, hovering.state);
        assertEquals(260, hovering.posX);

        // actions 6 and 7 park both off the map
        frame(102, (byte) 6);
        frame(102, (byte) 7);
        // One step each is enough to move both bosses to -1000.
        falling.update();
        hovering.advance();
        assertEquals(-1000, falling.getPosition());
        assertEquals(-1000, hovering.posX);
    }

    @Test
    public void aDropLandsWithAShakeAndFiresItsMissilesWhileDrawn() throws Exception {
        zone();
        SpriteEffect falling = Bosses.getTarget();
        // Frame 55 drops the falling boss: it lands within ten updates, back in state 2, and sets
        // a 10-tick camera shake.
        frame(55, (byte) 0);
        assertEquals(4, falling.state);
        for (int i = 0; i < 10 && falling.state == 4; i++) {
            falling.update();
        }
        assertEquals(2, falling.state);
        assertEquals(10, Camera.shakeTicks);
        // Painting the landed boss adds two entities, the first a Missile, which leaves the list
        // within ten updates.
        falling.paint(this.g);
        assertEquals(2, CacheBase.entities.size());
        Missile missile = (Missile) CacheBase.entities.elementAt(0);
        for (int i = 0; i < 10; i++) {
            CacheBase.updateAll();
        }
        assertFalse(CacheBase.entities.contains(missile));
    }

    @Test
    public void aTeleportPlaysItsEffectOnTheCharacterThenEnds() throws Exception {
        // Teleports player 7 to (100, 216) and adds one effect entity; painting it raises
        // Registry.effectsDrawn by one.
        frame(123, 7, (short) 100, (short) 216, (byte) 0);
        assertEquals(100, MobSkin.player().x);
        assertEquals(1, CacheBase.entities.size());
        int before = Registry.effectsDrawn;
        CacheBase.paintAll(this.g);
        assertEquals(before + 1, Registry.effectsDrawn);
        // Bundle 60 sits at index 59; the effect lasts one update per frame of that bundle.
        for (int i = 0; i < Registry.bundles[60 - 1].frames.length; i++) {
            CacheBase.updateAll();
        }
        assertEquals(0, CacheBase.entities.size());
    }

    @Test
    public void timersCountDownAndLeaveTheirLists() throws Exception {
        // Timer type 5 and HUD timer type 2 run for one second, so after 1100 ms a tick removes
        // both; HUD timer type 3, given -1, is still there after its tick.
        frame(9, (short) 5, 1);
        frame(54, (byte) 2, "Boss", 1);
        frame(54, (byte) 3, "Event", -1);
        assertTrue(CountdownTimer.hasTimerOfType(5));
        assertTrue(CountdownTimer.hasHudTimerOfType(2));
        Thread.sleep(1100);
        CountdownTimer[] all = {CountdownTimer.findTimer(5), CountdownTimer.findHudTimer(2), CountdownTimer.findHudTimer(3)};
        for (int i = 0; i < all.length; i++) {
            all[i].tick();
        }
        assertFalse(CountdownTimer.hasTimerOfType(5));
        assertFalse(CountdownTimer.hasHudTimerOfType(2));
        assertTrue(CountdownTimer.hasHudTimerOfType(3));
    }

    @Test
    public void anAnimationPlaysItsFramesTwiceThenLeaves() {
        AnimationTask.spawn(60, 100, 100, 0);
        CacheBase task = (CacheBase) CacheBase.entities.elementAt(0);
        int frames = Registry.bundles[60 - 1].frames.length;
        // Twice the frame count minus one update keeps the task; the next update removes it.
        for (int i = 0; i < 2 * frames - 1; i++) {
            CacheBase.updateAll();
        }
        assertTrue(CacheBase.entities.contains(task));
        CacheBase.updateAll();
        assertFalse(CacheBase.entities.contains(task));
    }

    @Test
    public void aStripDrawsTheFrameAskedForAnEmptyStripDrawsAndTheSparksKeepTheScreen() {
        // a strip of two frames, red then blue: the second frame is drawn
        Image strip = Image.createImage(20, 10);
        javax.microedition.lcdui.Graphics paint = strip.getGraphics();
        paint.setColor(0xff0000);
        paint.fillRect(0, 0, 10, 10);
        paint.setColor(0x0000ff);
        paint.fillRect(10, 0, 10, 10);
        Image screen = Image.createImage(480, 320);
        this.g.graphics = screen.getGraphics();
        // Source x 10 picks the strip's blue second frame, so the pixel at (5, 5) reads 0x0000ff.
        this.g.drawRegionAt(strip, 10, 0, 10, 10, 0, 0, 0, 0);
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, 5, 5, 1, 1);
        assertEquals(0x0000ff, pixel[0] & 0xffffff);

        // A strip with no frames must draw without throwing.
        new ProgressTracker().applyTo(this.g, new SpriteStrip(0, 1), 0, false);

        main.GameStarter.screenWidth = 480;
        main.GameStarter.screenHeight = 320;
        SparkShow.draw(this.g);
        // After the sparks the clip is back to the full 480-pixel screen width.
        assertEquals(480, this.g.getClipWidth());
    }

    /** A job of the priority lists: finished after two ticks; counts its draws. */
    private static final class Job extends PriorityJob {
        int ticks, draws;

        public void update() {
            // A job finishes on its second update; each handle call counts one draw.
            finished = ++ticks >= 2;
        }

        public void handle(ScaledGraphics g) {
            draws++;
        }
    }

    @Test
    public void priorityJobsAreDrawnUntilFinishedThenPurged() {
        Job job = new Job();
        Job cancelled = new Job();
        PriorityList.submitHigh(job);
        PriorityList.submitLow(cancelled);
        // The first purgeAll updates the job once (not yet finished) and the dispatch draws it;
        // the second finishes it and purges it, so the next dispatch draws nothing.
        PriorityList.purgeAll();
        PriorityList.highLevel.dispatch(this.g);
        assertEquals(1, job.draws);
        PriorityList.purgeAll();
        PriorityList.highLevel.dispatch(this.g);
        assertEquals(1, job.draws);
        assertFalse(PriorityList.highLevel.contains(job));
        // cancelAll marks the pending low job finished and empties the low list.
        PriorityList.cancelAll();
        assertTrue(cancelled.finished);
        assertEquals(0, PriorityList.lowLevel.size());
    }
}
