package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import main.GameStarter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInAccess;
import standin.StandInServer;

/** The bean, pick-up, auto-item and set add-ons, switched from their menus and ticked against the stand-in's world. */
public class ItemAddonsTest {
    private static StandInServer server;
    private static AppState session;
    private static int me;

    @BeforeClass
    public static void enterTheGame() throws Exception {
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        // Every test shares this one session, so the class waits until the home map, the player's
        // box and an item of template 381 in the bag have all arrived.
        WorldTest.await(() -> DeviceInfo.mapId == 21 && MobSkin.player().box.length > 0 && row(381) >= 0);
        me = MobSkin.player().id;
    }

    @AfterClass
    public static void leave() throws Exception {
        session.handler = null;
        session.stop();
        server.close();
    }

    /** A new instance of the add-on, as the next start makes it (its constructor reads the store). */
    private static <T> T next(Class<T> type) throws Exception {
        Constructor<T> make = type.getDeclaredConstructor();
        // The constructor need not be public; a fresh instance reads the saved settings, while
        // getInstance would hand back the running one.
        make.setAccessible(true);
        return make.newInstance();
    }

    private static Object field(Object of, String name) throws Exception {
        // Only fields declared on the object's own class are found, not inherited ones.
        Field field = of.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    /** The stand-in's count of the template in the player's bag. */
    private static int held(int template) {
        // Every stack of the template is summed, so split stacks count together; empty slots come
        // as null and are skipped.
        int count = 0;
        for (int[] item : StandInAccess.items(server, me, 1)) {
            count += item != null && item[0] == template ? item[1] : 0;
        }
        return count;
    }

    /** The bag slot of the template, or -1. */
    private static int slot(int template) {
        // Only the first matching slot is returned.
        for (int i = 0; i < MobSkin.player().bag.length; i++) {
            if (MobSkin.player().bag[i] != null && MobSkin.player().bag[i].template.id == template) {
                return i;
            }
        }
        return -1;
    }

    /** A clan bean request heard from that member. */
    private static boolean asked(String name) {
        for (int i = 0; i < MessageBox.messageQueue.size(); i++) {
            // Titles are compared whole, so a member's name must match exactly.
            if (((MessageBox) MessageBox.messageQueue.elementAt(i)).title.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The ground items picked up fly to the player and leave the list: then n are left. */
    private static boolean left(int n) {
        // Twenty motion steps are taken as enough for a picked item to arrive.
        for (int i = 0; i < 20; i++) {
            // A copy is walked because an item that arrives leaves groundItems during the loop.
            for (Object item : GameScreen.groundItems.toArray()) {
                ((AuraSprite) item).updateMotion();
            }
        }
        return GameScreen.groundItems.size() == n;
    }

    /** The row of the template in the menu of the bag's items (its non-empty slots), or -1. */
    private static int row(int template) {
        // Empty slots have no menu row, so only non-empty slots are counted: for a bag of [a,
        // empty, b], b is row 1.
        int row = 0;
        for (Item item : MobSkin.player().bag) {
            if (item != null && item.template.id == template) {
                return row;
            }
            row += item != null ? 1 : 0;
        }
        return -1;
    }

    /** Chooses the row of the menu shown, by the down and fire keys. */
    private static void choose(int row) {
        for (int i = 0; i < row; i++) {
            // The flag is set anew for each step, one press per update.
            GameStarter.flags[8] = true;
            GameStarter.menu.update();
        }
        GameStarter.flags[5] = true;
        GameStarter.menu.update();
    }

    /** Opens the add-on menu, the add-on's menu in it, and chooses that entry of it. */
    private static void choose(String addon, String entry) throws Exception {
        GameStarter.showAddons();
        choose(addon);
        choose(entry);
    }

    /** Chooses the entry of the menu shown whose label starts with the text. */
    private static void choose(String label) throws Exception {
        MenuList list = (MenuList) field(GameStarter.menu, "list");
        for (int row = 0; row < list.size(); row++) {
            // Labels are matched by their start, so an entry whose label carries more text after
            // it still matches.
            if (((MenuItem) list.elementAt(row)).label.startsWith(label)) {
                choose(row);
                return;
            }
        }
        fail(label);
    }

    /** Types the answer in the chat window and submits it, as the chat window hands it on. */
    private static void type(String text) {
        ChatController chat = ChatController.getInstance();
        for (char c : text.toCharArray()) {
            chat.input.typeKey(c);
        }
        // Key 10 ends the line, and the tick hands the typed text to the chat's receiver.
        chat.input.typeKey(10);
        chat.tick();
    }

    @Test
    public void beansAreGivenAskedAndFetchedByTheirTogglesAndTheSavedTogglesComeBack() throws Exception {
        StandInAccess.putOnMap(server, me, 21, 100);
        WorldTest.await(() -> asked("Vegeta") && Registry.homeTree().beans.count > 0);
        // Read before any toggle acts, as the sums awaited below are taken from these counts.
        int bag = held(13);
        int tree = Registry.homeTree().beans.count;
        PeanAutoManager beans = PeanAutoManager.getInstance();
        GameStarter.tickCounter = 200;
        beans.tick();
        choose("Đậu thần", "Cho đậu");
        beans.tick();
        // Vegeta's request (1 of 5) gets a bean; Gohan's is full
        WorldTest.await(() -> StandInAccess.beansGiven(server, 501) == 2 && held(13) == bag - 1);
        beans.onMessage(2, null);
        beans.onMessage(1, null);
        beans.onMessage(3, null);
        beans.tick();
        // the clan hears the player's request; with under 20 beans in the bag the box's 20 come to it
        // and the tree is harvested
        WorldTest.await(() -> StandInAccess.beansGiven(server, 601) == 0 && asked("Kakarot") && held(13) == bag - 1 + 20 + tree
                && Registry.homeTree().beans.count == 0);

        beans.onMessage(4, null);
        // A fresh instance reads the store, so its fields show what was saved, not this instance's
        // state.
        Object saved = next(PeanAutoManager.class);
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(field(saved, "autoRequest"), field(saved, "autoSend"), field(saved, "autoHarvest")));
        // A second message 4 turns autoRequest off, and the next start sees that as well.
        beans.onMessage(4, null);
        assertEquals(false, field(next(PeanAutoManager.class), "autoRequest"));
    }

    @Test
    public void pickUpTakesListedItemsInTheRadiusAndDiscardKeepsProtectedOnes() throws Exception {
        StandInAccess.putOnMap(server, me, 0, 150);
        WorldTest.await(() -> DeviceInfo.mapId == 0 && GameScreen.groundItems.size() == 3);
        ItemAutoHandler items = ItemAutoHandler.getInstance();
        ItemAutoHandler.pickupRadius = 200;
        ItemAutoHandler.idsText = "225";
        int shards = held(225);
        items.tick();
        choose("Nhặt - vứt", "Nhặt Item");
        items.tick();
        // nobody's shard 30 away is picked; Piccolo's beside the player and the player's own 570 away stay
        WorldTest.await(() -> held(225) == shards + 1 && left(2));
        // After the pause a further tick must take nothing: the two left fall outside the list or
        // the radius.
        Thread.sleep(600);
        items.tick();
        Thread.sleep(300);
        assertTrue(left(2));
        assertEquals(shards + 1, held(225));

        Image screen = Image.createImage(240, 320);
        ScaledGraphics g = new ScaledGraphics();
        g.graphics = screen.getGraphics();
        items.paint(g);
        int[] pixel = new int[1];
        // The radius is drawn in green; its top point lies the radius above the player, shifted by
        // the camera: (x - Camera.x, y - Camera.y - 200).
        screen.getRGB(pixel, 0, 1, MobSkin.player().x - Camera.x, MobSkin.player().y - Camera.y - 200, 1, 1);
        assertEquals(0x00ff00, pixel[0] & 0xffffff);

        // without a radius the player's own is reached by teleport
        ItemAutoHandler.pickupRadius = 0;
        ItemAutoHandler.idsText = "0";
        items.tick();
        WorldTest.await(() -> held(225) == shards + 2 && MobSkin.player().x == 720);

        // discard: the listed shards go a stack a time; the shard with option 102 and the level-12 shirt stay
        ItemAutoHandler.trashIdsText = "225;555";
        items.onMessage(1, null);
        items.onMessage(2, null);
        // One stack goes each tick, so three rounds with pauses give every listed stack its turn.
        for (int i = 0; i < 3; i++) {
            items.tick();
            Thread.sleep(600);
        }
        WorldTest.await(() -> held(225) == 1);
        assertEquals(1, held(555));
        assertEquals(102, MobSkin.player().bag[slot(225)].extra[0].type);
        assertEquals(true, field(next(ItemAutoHandler.class), "autoTrash"));
        // Discard is switched back off, so the saved choice does not carry into later starts.
        items.onMessage(2, null);
    }

    @Test
    public void anEnabledItemIsUsedWhileItsTimerIsAbsentAndTheSavedChoiceComesBack() throws Exception {
        AutoItemSettings auto = AutoItemSettings.getInstance();
        int before = held(381);
        GameStarter.tickCounter = 120;
        auto.useItemsIfReady();
        choose("Auto item", "Auto\nCuồng nộ");
        auto.useItemsIfReady();
        WorldTest.await(() -> CountdownTimer.hasTimerOfType(2754) && held(381) == before - 1);
        // While the timer of 2754 is up, a later round must not use a second item.
        GameStarter.tickCounter = 240;
        auto.useItemsIfReady();
        Thread.sleep(300);
        assertEquals(before - 1, held(381));

        auto.onMessage(20, null);
        // Index 2 is the entry chosen above; message 20 stored it.
        assertTrue(((boolean[]) field(next(AutoItemSettings.class), "itemEnabled"))[2]);
        // Switched back off, so the saved choice does not carry into later starts.
        auto.onMessage(2, null);
    }

    @Test
    public void theBagMenuAddsToASetThatIsWornSlotBySlotAndItsPromptsStartTheWorkers() throws Exception {
        SetManager sets = SetManager.getInstance();
        sets.onMessage(11, null);
        for (int template : new int[] {3, 9}) {
            choose("Set đồ", "Túi Đồ");
            choose(row(template));
            choose("Thêm Vào Set 1");
        }
        choose("Set đồ", "Mặc Set 1");
        WorldTest.await(() -> MobSkin.player().slots[0].template.id == 3 && MobSkin.player().slots[1].template.id == 9);
        // setOneNames is static; it is cleared so that only the new instance's read from the store
        // can fill it.
        SetManager.setOneNames.clear();
        next(SetManager.class);
        assertEquals(Arrays.asList("Áo vải dày", "Quần vải dày"), SetManager.setOneNames);

        // action 1 asks the delay in the chat window; the answer starts the timed use
        sets.onMessage(12, null);
        choose(row(382));
        choose("Auto Dùng");
        // The chat window hands its answer to the set manager, which is what starts the timed use.
        assertSame(sets, ChatController.getInstance().receiver);
        type("5");
        assertTrue(SetManager.containsItem(382));
        SetManager.useDueItems();
        WorldTest.await(() -> CountdownTimer.hasTimerOfType(2755));
        // Message 2 with the template removes it from the timed list.
        sets.onMessage(2, Integer.valueOf(382));
        assertFalse(SetManager.containsItem(382));

        // action 3 asks how many to sell (two beans, one by one) and to buy (one, paid in gems)
        int beans = held(13);
        sets.onMessage(3, new SetManager.SettingsRecord(13, (short) slot(13), true, false));
        type("2");
        WorldTest.await(() -> held(13) == beans - 2);
        int potions = held(382);
        sets.onMessage(3, new SetManager.SettingsRecord(382, (short) 0, false, false));
        type("1");
        WorldTest.await(() -> held(382) == potions + 1);
    }
}
