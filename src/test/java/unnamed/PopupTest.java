/*
 * Exercises popups, menus, the chat window and the bean-request queue without a real device.
 * Screen is a Graphics that keeps each drawn string and the position and width of each
 * one-pixel-high fill, so tests can read back what a popup painted. tick advances every entity
 * registered in CacheBase, and popups count their time on screen and their life in these ticks.
 * Before each test the screen is set to 240 by 320 and the entity list, current popup and popup
 * instance are cleared, so no popup carries over between tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Graphics;

import main.GameStarter;

import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Popups and menus, and the chat input. */
public class PopupTest {
    /** Records the texts drawn. */
    static final class Screen extends Graphics {
        /**
         * Kept in draw order; the tests read them by index, so index 0 is the title and index 1
         * the countdown line.
         */
        final List<String> texts = new ArrayList<>();
        /**
         * Each entry is {x, y, width}; the height is dropped because only one-pixel rules are
         * kept.
         */
        final List<int[]> rules = new ArrayList<>();

        public void drawString(String text, int x, int y, int anchor) {
            texts.add(text);
        }

        public void fillRect(int x, int y, int width, int height) {
            // Only fills of height 1 count as rules, so box backgrounds and other fills never
            // reach the list.
            if (height == 1) {
                rules.add(new int[] {x, y, width});
            }
        }

        /**
         * Clip, colour and font are ignored: the assertions look only at text and rule geometry.
         */
        public void setClip(int x, int y, int width, int height) {
        }

        public void setColor(int colour) {
        }

        public void setFont(javax.microedition.lcdui.Font font) {
        }
    }

    static {
        // Runs once when the class loads, before the @Before method and every test.
        GameTexts.initTexts();
        Headless.install();
    }

    @Before
    public void screen() {
        // The position asserts are computed from this size, e.g. x = 240 / 2 - 210 / 2 - 1 = 14.
        GameStarter.screenWidth = 240;
        GameStarter.screenHeight = 320;
        // A popup left registered by an earlier test would otherwise break the entity count
        // asserts.
        CacheBase.entities.removeAllElements();
        MobSkin.popup = null;
        ImageCache.instance = null;
    }

    /**
     * One call is one game tick for every registered entity.
     */
    private static void tick(int times) {
        for (int i = 0; i < times; i++) {
            CacheBase.updateAll();
        }
    }

    /**
     * Each call paints into a fresh recorder, so two calls a second apart can compare the
     * countdown text.
     */
    private static List<String> paint(ImageCache popup) {
        Screen screen = new Screen();
        ScaledGraphics g = new ScaledGraphics();
        g.graphics = screen;
        popup.paint(g);
        return screen.texts;
    }

    @Test
    public void serverNoticeOpensAPopupChainThatContinueSteps() throws Exception {
        StandInServer server = new StandInServer(0).start();
        SessionTest.Recorder recorder = new SessionTest.Recorder();
        // Port 0 lets the server pick a free port, which server.port() reports; the recorder
        // collects the session's events and frames.
        AppState session = AppState.connect("127.0.0.1", server.port(), recorder, true);
        try {
            assertEquals("connected", recorder.events.poll(10, TimeUnit.SECONDS));
            ChatService.getInstance().askNotices();
            // The reply frame is handed to a new MessageHandler on the test thread, so the popup
            // exists by the time the try block ends.
            ByteMarker frame = recorder.frames.poll(10, TimeUnit.SECONDS);
            assertEquals(20, frame.opcode);
            new MessageHandler().handleMessage(frame);
        } finally {
            // The finally block closes the server even when an assertion fails; the handler is
            // cleared before stopping.
            session.handler = null;
            session.stop();
            server.close();
        }
        ImageCache first = MobSkin.popup;
        assertEquals("|1|2|Th\u00f4ng b\u00e1o", first.labels[0]);
        assertTrue(first.labels[3].startsWith("L\u1ea7n xem th\u1ee9 "));
        // fire performs the centre key, but only once the popup has been up for 10 ticks
        GameStarter.flags[5] = true;
        first.animateStep();
        assertSame(first, MobSkin.popup);
        tick(10);
        GameStarter.flags[5] = true;
        first.animateStep();
        ImageCache second = MobSkin.popup;
        assertTrue(second.labels[2].startsWith("<"));
        // Only the second page is still registered, so the first page left the entity list when it
        // was replaced.
        assertArrayEquals(new Object[] {second}, CacheBase.entities.toArray());
        // the last page ends the chain: it leaves the screen
        tick(10);
        // Performing the last page's button ends the chain, clearing the popup, the instance and
        // the entity list.
        second.countB.perform();
        assertNull(MobSkin.popup);
        assertNull(ImageCache.instance);
        assertEquals(0, CacheBase.entities.size());
    }

    @Test
    public void popupWrapsFontRuleAndCountdownLinesAndCountsDownEachSecond() throws Exception {
        String words = "word word word word word word word word word word word word word word word word word word";
        // The first line becomes the title, "--" a rule and "<3>" a countdown from 3 seconds; 50
        // is the life in ticks, used up at the end of the test.
        ImageCache popup = ImageCache.build("|1|Title\n--\n<3>s left\n" + words, 50, null);
        assertEquals(210, popup.capacity);
        // the words wrap to lines no wider than the box less 10
        StringBuilder wrapped = new StringBuilder();
        // Labels from index 3 on are the wrapped words, after the title, rule and countdown
        // entries.
        for (int i = 3; i < popup.labels.length; i++) {
            // 200 is the box width 210 less 10.
            assertTrue(FontRenderer.defaultFont.stringWidth(popup.labels[i]) <= 200);
            wrapped.append(i > 3 ? " " : "").append(popup.labels[i]);
        }
        assertTrue(popup.labels.length > 4);
        // Joined again with single spaces they equal the input, so wrapping loses no word.
        assertEquals(words, wrapped.toString());
        // 15 + 12 a line + 10
        assertEquals(15 + popup.labels.length * 12 + 10, popup.budget);
        popup.update();
        assertEquals(240 / 2 - 210 / 2 - 1, popup.x);
        // The box sits 5 pixels above the bottom edge: 320 - 5 - budget.
        assertEquals(320 - 5 - popup.budget, popup.y);
        Screen screen = new Screen();
        ScaledGraphics g = new ScaledGraphics();
        g.graphics = screen;
        popup.paint(g);
        assertEquals("Title", screen.texts.get(0));
        assertEquals("3 s left", screen.texts.get(1));
        // the rule: one pixel high, 10 in from each side of the box
        int rules = 0;
        for (int[] rule : screen.rules) {
            // The matching rule starts 10 right of the box and is 210 + 2 - 20 = 192 wide.
            rules += rule[0] == popup.x + 10 && rule[2] == popup.capacity + 2 - 20 ? 1 : 0;
        }
        assertEquals(1, rules);
        assertEquals("3 s left", paint(popup).get(1));
        // The countdown follows the clock, not ticks: a little over a second takes it from 3 to 2.
        Thread.sleep(1050);
        assertEquals("2 s left", paint(popup).get(1));
        // the life runs out after 50 ticks
        tick(50);
        assertEquals(0, CacheBase.entities.size());
    }

    @Test
    public void aPopupAskedForDuringAChainWaitsForItsEnd() {
        // The second popup, asked for while the first is up, is held back rather than shown.
        ImageCache.build("one", null);
        ImageCache.build("two", null);
        assertEquals("one", MobSkin.popup.labels[0]);
        tick(10);
        // Closing the first popup brings up the held one.
        MobSkin.popup.countB.perform();
        assertEquals("two", MobSkin.popup.labels[0]);
    }

    static final class Prompt implements InputReceiver {
        final List<String> heard = new ArrayList<>();

        public void onInput(String text, String prompt) {
            // Each input is recorded as prompt:text, so the order of deliveries shows in the list.
            heard.add(prompt + ":" + text);
        }

        public void onCancel() {
            heard.add("cancel");
        }
    }

    private static void type(ChatController chat, String text) {
        for (int i = 0; i < text.length(); i++) {
            chat.typeKey(text.charAt(i));
        }
    }

    @Test
    public void chatSendsAtMostOncePerSecondClearsAndClosesOnEmptyInput() throws Exception {
        ChatController chat = ChatController.getInstance();
        Prompt prompt = new Prompt();
        chat.receiver = prompt;
        chat.open("id");
        assertTrue(chat.waiting);
        type(chat, "47");
        // The first send delivers "id:47" and empties the input.
        chat.sendButton.perform();
        assertEquals("[id:47]", prompt.heard.toString());
        assertEquals("", chat.input.getText());
        type(chat, "48");
        // A second send within a second is refused and the typed text stays.
        chat.sendButton.perform();
        assertEquals("48", chat.input.getText());
        Thread.sleep(1010);
        chat.sendButton.perform();
        assertEquals("[id:47, id:48]", prompt.heard.toString());
        // the right key clears typed text, then closes the empty window
        assertEquals(StringTable.closeLabel, chat.closeButton.label);
        type(chat, "x");
        assertEquals(StringTable.clearLabel, chat.closeButton.label);
        chat.closeButton.perform();
        assertTrue(chat.waiting);
        chat.closeButton.perform();
        assertTrue(!chat.waiting);
        assertEquals("[id:47, id:48, cancel]", prompt.heard.toString());

        // a window opened with no receiver takes a submitted text and closes
        chat.receiver = null;
        chat.open("id");
        // With no receiver the newline submits on the next tick, which empties the input; the now
        // empty window then closes on one press.
        type(chat, "7\n");
        chat.tick();
        assertEquals("", chat.input.getText());
        chat.closeButton.perform();
        assertTrue(!chat.waiting);
    }

    @Test
    public void aFullBeanRequestLeavesTheQueueAndTheNextOneIsStillUpdatedInPlace() {
        // The queue is static, so requests from other tests are removed first.
        MessageBox.messageQueue.removeAllElements();
        // two members ask for 5 beans and have 1; then the first request, then the second, is full
        for (int[] heard : new int[][] {{1, 1}, {2, 1}, {1, 5}, {2, 5}}) {
            MessageBox request = new MessageBox();
            request.key = heard[0];
            request.received = heard[1];
            request.requested = 5;
            MessageBox.insertMessage(request, -1, false);
        }
        assertEquals(1, MessageBox.messageQueue.size());
        assertEquals(5, ((MessageBox) MessageBox.messageQueue.elementAt(0)).received);
    }

    @Test
    public void choosingAMenuItemCallsItsListenerWithItsIdAndData() {
        final List<String> chosen = new ArrayList<>();
        Drawable listener = (id, data) -> chosen.add(id + ":" + data);
        MenuList list = new MenuList("vTest");
        list.addElement(new MenuItem("a", listener, 7, "x"));
        list.addElement(new MenuItem("b", listener, 9, "y"));
        MenuState menu = new MenuState((byte) 0);
        menu.show(list);
        // flags[8] is down, moving to the second row; fire then calls its listener with 9 and "y"
        // and closes the menu.
        GameStarter.flags[8] = true;
        menu.update();
        GameStarter.flags[5] = true;
        menu.update();
        assertEquals("[9:y]", chosen.toString());
        assertTrue(!MenuState.menuOpen);
        // the right soft key closes the menu without a choice
        menu.show(list);
        // flags[13] is the right soft key: the menu closes and the listener is not called again.
        GameStarter.flags[13] = true;
        menu.update();
        assertTrue(!MenuState.menuOpen);
        assertEquals(1, chosen.size());
    }
}
