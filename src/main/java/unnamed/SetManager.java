/*
 * Lets the player pick bag items from menus, then auto-use them on a timer, sell or buy them in
 * bulk on worker threads, or keep their names in two equipment sets that are worn one slot at a
 * time. Menu entries pass an event number and a payload to onMessage(int, Object). Some events act
 * at once; others store the picked record in currentRecord and open the chat input. The typed
 * number then comes back through onInput and onMessage(String, String), which tells the prompts
 * apart by the chat prefix. useDueItems must be called repeatedly from outside to fire timed uses,
 * and set names persist through DataStore.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import main.GameStarter;

public class SetManager implements InputReceiver, Drawable {
    private static SetManager instance;
    /**
     * Records with a delay, scanned in list order by useDueItems, so an earlier record that is due
     * fires before a later one.
     */
    private static List<SettingsRecord> autoUseItems = new ArrayList<SettingsRecord>();
    /**
     * Record picked by the latest askDelay or askAmount; onMessage reads it when the typed value
     * arrives, so a prompt must have been opened before input is handled.
     */
    private static SettingsRecord currentRecord;
    /**
     * Names are matched to bag items by exact getName equality in wearSet. add does no duplicate
     * check, and List.remove drops only the first equal name.
     */
    public static List<String> setOneNames = new ArrayList<String>();
    public static List<String> setTwoNames = new ArrayList<String>();
    /**
     * True while a wearSet pass runs; it makes a second request show a busy message instead of
     * starting another pass.
     */
    private static boolean wearing;
    /**
     * Index 0 is the chat prefix that onMessage compares to recognise the prompt, index 1 is the
     * input label.
     */
    private static String[] delayLabels = new String[] { "Nhập delay", "giây" };
    private static String[] sellLabels = new String[] { "Nhập số lượng bán", "số lượng" };
    private static String[] buyLabels = new String[] { "Nhập số lượng mua", "số lượng" };

    /**
     * Because loading happens here, the set lists are filled from storage once, on the first
     * getInstance call.
     */
    private SetManager() { loadSets(); }

    public static SetManager getInstance() {
        if (instance == null) instance = new SetManager();
        return instance;
    }

    /**
     * At most one item is used per call. The first due record has its timestamp reset, and then
     * the loop breaks. delay is multiplied by 1000 and compared with GameClock.getTime: with delay
     * 5 and timestamp 0, a clock of 5001 fires it, and the next use needs the clock past 10001. A
     * new record starts at timestamp 0.
     */
    public static void useDueItems() {
        if (autoUseItems.size() <= 0) return;
        for (int i = 0; i < autoUseItems.size(); ++i) {
            SettingsRecord record = autoUseItems.get(i);
            if (GameClock.getTime() - record.timestamp > record.delay * 1000) {
                record.timestamp = GameClock.getTime();
                ChatService.getInstance().send((byte) 0, (byte) 1, (byte) -1, (short) record.templateId);
                break;
            }
        }
    }

    @Override
    public void onInput(String text, String prompt) { onMessage(text, prompt); }

    public void onMessage(String input, String prompt) {
        // The number is read from the chat controller's input field, not from input. If either is
        // null or empty, only waiting is cleared; chatPrefix and receiver stay as they were.
        String text = ChatController.getInstance().input.getText();
        if (text == null || text.isEmpty() || input == null || input.isEmpty()) {
            ChatController.getInstance().waiting = false;
            return;
        }
        // The prefix set by askDelay or askAmount picks the branch, and a prefix matching none of
        // the three does nothing. A non-numeric or overflowing value shows an error, and resetChat
        // still runs, so the user must pick the item again.
        if (ChatController.getInstance().chatPrefix.equals(delayLabels[0])) {
            try {
                int delay = Integer.parseInt(text);
                currentRecord.delay = delay;
                Console.info.show("Auto " + currentRecord.name + ": " + delay + " giây", 0);
                // The record is added only after the delay parses. autoUseItems has no duplicate check,
                // so picking the same record again adds a second entry.
                autoUseItems.add(currentRecord);
            } catch (Exception e) {
                Console.info.show("Delay Không Hợp Lệ, Vui Lòng Nhập Lại!", 0);
            }
            resetChat();
        } else if (ChatController.getInstance().chatPrefix.equals(buyLabels[0])) {
            try {
                int amount = Integer.parseInt(text);
                currentRecord.amount = amount;
                // The record is copied into a final local because currentRecord is static and may be
                // replaced by another pick while the worker runs.
                final SettingsRecord record = currentRecord;
                // Bulk buying gets its own thread because runBuyLoop sleeps a second per unit.
                new Thread(new Runnable() {
                    @Override
                    public void run() { runBuyLoop(record); }
                }).start();
            } catch (Exception e) {
                Console.info.show("Số Lượng Không Hợp Lệ, Vui Lòng Nhập Lại!", 0);
            }
            resetChat();
        } else if (ChatController.getInstance().chatPrefix.equals(sellLabels[0])) {
            try {
                int amount = Integer.parseInt(text);
                currentRecord.amount = amount;
                final SettingsRecord record = currentRecord;
                new Thread(new Runnable() {
                    @Override
                    public void run() { runSellLoop(record); }
                }).start();
            } catch (Exception e) {
                Console.info.show("Số Lượng Không Hợp Lệ, Vui Lòng Nhập Lại!", 0);
            }
            resetChat();
        }
    }

    @Override
    public void onCancel() { onStop(); }

    public void onStop() {
        resetChat();
        ChatController.getInstance().waiting = false;
    }

    @Override
    public void onMessage(int event, Object payload) {
        // Event numbers come from the MenuItems built in showMenu, showBagMenu and
        // showItemActions. The payload is an Integer, a SettingsRecord or an Item, depending on
        // the event. Unknown events are ignored, and every set edit saves both sets.
        switch (event) {
            case 1: askDelay((SettingsRecord) payload); break;
            case 2: removeItemById(((Integer) payload).intValue()); break;
            case 3: askAmount((SettingsRecord) payload); break;
            case 4: setOneNames.add(((Item) payload).getName()); saveSets(); break;
            case 5: setTwoNames.add(((Item) payload).getName()); saveSets(); break;
            case 6: setOneNames.remove(((Item) payload).getName()); saveSets(); break;
            case 7: setTwoNames.remove(((Item) payload).getName()); saveSets(); break;
            case 8: startWearSet(0); break;
            case 9: startWearSet(1); break;
            case 10: showSets(); break;
            case 11: clearAll(); break;
            case 12: showBagMenu(); break;
            case 13: showItemActions(((Integer) payload).intValue()); break;
        }
    }

    /**
     * Restores the default prefix and label and detaches this receiver, so later chat input no
     * longer reaches onMessage.
     */
    private static void resetChat() {
        ChatController.getInstance().chatPrefix = "Chat";
        ChatController.getInstance().input.label = "chat";
        ChatController.getInstance().waiting = false;
        ChatController.getInstance().receiver = null;
    }

    /**
     * showItemActions uses this to choose between offering start or stop of auto-use for an item.
     */
    public static boolean containsItem(int itemId) {
        for (int i = 0; i < autoUseItems.size(); ++i)
            if (autoUseItems.get(i).templateId == itemId) return true;
        return false;
    }

    private static void removeItemById(int itemId) {
        for (int i = 0; i < autoUseItems.size(); ++i) {
            // Only the first entry with this templateId is removed. Later duplicates keep firing in
            // useDueItems.
            if (autoUseItems.get(i).templateId == itemId) {
                autoUseItems.remove(i);
                Console.info.show("Đã ngưng Auto", 0);
                break;
            }
        }
    }

    /**
     * The delay prefix set here is what routes the typed value to the delay branch of onMessage.
     */
    private static void askDelay(SettingsRecord record) {
        currentRecord = record;
        ChatController.getInstance().chatPrefix = delayLabels[0];
        ChatController.getInstance().input.label = delayLabels[1];
        GameStarter.currentMenu = null;
        ChatController.getInstance().open("");
        ChatController.getInstance().receiver = getInstance();
    }

    /**
     * selling decides which prompt opens, and so whether onMessage later starts runSellLoop or
     * runBuyLoop.
     */
    private static void askAmount(SettingsRecord record) {
        currentRecord = record;
        GameStarter.currentMenu = null;
        if (record.selling) {
            ChatController.getInstance().chatPrefix = sellLabels[0];
            ChatController.getInstance().input.label = sellLabels[1];
        } else {
            ChatController.getInstance().chatPrefix = buyLabels[0];
            ChatController.getInstance().input.label = buyLabels[1];
        }
        ChatController.getInstance().open("");
        ChatController.getInstance().receiver = getInstance();
    }

    /**
     * Each unit sends two sellItem packets, first with slotIndex + 3 and then with slotIndex, 100
     * ms apart, then waits a second. The loop stops when amount reaches 0, when the slot is empty
     * or holds another template, or when gold passes the bound. Example: amount 2, item present,
     * low gold: two units in about 2.3 s, then the done message.
     */
    private static void runSellLoop(SettingsRecord record) {
        try {
            Thread.sleep(100L);
            short slotIndex = record.bagSlot;
            // The gold bound is checked only after each unit, so at least one unit is processed
            // when amount is positive.
            do {
                if (record.amount <= 0) {
                    Console.info.show("Xong!", 0);
                    return;
                }
                if (MobSkin.player().bag[slotIndex] == null
                    || MobSkin.player().bag[slotIndex] != null
                       && MobSkin.player().bag[slotIndex].template.id != (short) record.templateId) {
                    Console.info.show("Không Tìm Thấy Item!", 0);
                    return;
                }
                ChatService.getInstance().sellItem((byte) 0, (byte) 1, (short) (slotIndex + 3));
                Thread.sleep(100L);
                ChatService.getInstance().sellItem((byte) 1, (byte) 1, slotIndex);
                Thread.sleep(1000L);
                // amount counts the units still to do. It drops only after both packets are sent.
                --record.amount;
            } while (MobSkin.player().gold <= 1963100000L); // repeat only while gold stays under this bound
            Console.info.show("Xong!", 0);
        } catch (InterruptedException e) { e.printStackTrace(); }
    }

    private static void runBuyLoop(SettingsRecord record) {
        try {
            // amount is decremented in place on the shared record. One packet is sent per second
            // until it reaches 0 or AutoControl reports a stop.
            while (record.amount > 0 && !AutoControl.isStopped()) {
                // The record from the buy entry in showItemActions has selling false, so 1 is sent
                // as the first argument on that path.
                ChatService.getInstance().buyItem(record.selling ? (byte) 0 : (byte) 1, record.templateId, 0);
                --record.amount;
                Thread.sleep(1000L);
            }
            Console.info.show("Xong!", 0);
        } catch (InterruptedException e) { e.printStackTrace(); }
    }

    /**
     * wearing is checked on the caller's thread only to reject a request early. Set 0 wears
     * setOneNames and set 1 wears setTwoNames.
     */
    public static void startWearSet(final int set) {
        if (wearing) {
            Console.info.show("Đang Mặc Đồ!", 0);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // set values other than 0 and 1 start a thread that does nothing.
                if (set == 0) wearSet(setOneNames);
                if (set == 1) wearSet(setTwoNames);
            }
        }).start();
    }

    private static void wearSet(List<String> names) {
        // wearing is checked again here because startWearSet checks it before the worker thread
        // starts.
        if (wearing) {
            Console.info.show("Đang Mặc Đồ!", 0);
            return;
        }
        wearing = true;
        try {
            // Slots are walked from the last down to 0, with one packet per bag item whose name is
            // in the set and 100 ms between packets.
            for (int slot = MobSkin.player().bag.length - 1; slot >= 0; --slot) {
                Item item = MobSkin.player().bag[slot];
                if (item != null && names.contains(item.getName())) {
                    ChatService.getInstance().send((byte) 4, (byte) slot);
                    Thread.sleep(100L);
                }
            }
            Console.info.show("Đã mặc xong!", 0);
        } catch (InterruptedException e) { e.printStackTrace(); }
        // This also runs after an interrupt, so wearing is always cleared.
        wearing = false;
    }

    private static void clearAll() {
        setOneNames.clear();
        setTwoNames.clear();
        saveSets();
        Console.info.show("Đã xóa toàn bộ Set", 0);
    }

    /**
     * Each list is joined with "|||": ["A","B"] becomes "A|||B", and an empty list is saved as "".
     * Exceptions are printed and not rethrown.
     */
    private static void saveSets() {
        try {
            StringBuffer part1 = new StringBuffer();
            for (int i = 0; i < setOneNames.size(); ++i) {
                part1.append(setOneNames.get(i));
                if (i < setOneNames.size() - 1) part1.append("|||");
            }
            DataStore.saveString("EquipSet1", part1.toString());
            StringBuffer part2 = new StringBuffer();
            for (int i = 0; i < setTwoNames.size(); ++i) {
                part2.append(setTwoNames.get(i));
                if (i < setTwoNames.size() - 1) part2.append("|||");
            }
            DataStore.saveString("EquipSet2", part2.toString());
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * split takes a regex, so the pipes are escaped; "A|||B" gives ["A","B"], and empty pieces are
     * skipped. A missing or empty stored value leaves that list as it was rather than clearing it.
     */
    private static void loadSets() {
        try {
            String data1 = DataStore.loadString("EquipSet1");
            if (data1 != null && !data1.isEmpty()) {
                String[] parts = data1.split("\\|\\|\\|");
                setOneNames.clear();
                for (int i = 0; i < parts.length; ++i)
                    if (!parts[i].isEmpty()) setOneNames.add(parts[i]);
            }
            String data2 = DataStore.loadString("EquipSet2");
            if (data2 != null && !data2.isEmpty()) {
                String[] parts = data2.split("\\|\\|\\|");
                setTwoNames.clear();
                for (int i = 0; i < parts.length; ++i)
                    if (!parts[i].isEmpty()) setTwoNames.add(parts[i]);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public void showMenu() {
        MenuList menuList = new MenuList("Menu Skin");
        menuList.addElement(new MenuItem("Mặc Set 1", getInstance(), 8, null));
        menuList.addElement(new MenuItem("Mặc Set 2", getInstance(), 9, null));
        menuList.addElement(new MenuItem("Xem Set Đồ", getInstance(), 10, null));
        menuList.addElement(new MenuItem("Xóa Toàn Bộ", getInstance(), 11, null));
        menuList.addElement(new MenuItem("Túi Đồ", getInstance(), 12, null));
        GameStarter.menu.show(menuList);
    }

    /** The bag's items: each opens the actions 1 to 7 for it. */
    private void showBagMenu() {
        // Only slots holding an item with a template are listed; each entry carries its slot index
        // to showItemActions through event 13.
        MenuList menuList = new MenuList("Túi Đồ");
        for (int i = 0; i < MobSkin.player().bag.length; i++) {
            if (MobSkin.player().bag[i] != null && MobSkin.player().bag[i].template != null)
                menuList.addElement(new MenuItem(MobSkin.player().bag[i].getName(), this, 13, new Integer(i)));
        }
        GameStarter.menu.show(menuList);
    }

    /**
     * The slot is read again when this menu opens. Buy and sell records both carry the slot and
     * the template id, but only runSellLoop reads bagSlot.
     */
    private void showItemActions(int slot) {
        Item item = MobSkin.player().bag[slot];
        int id = item.template.id;
        MenuList menuList = new MenuList(item.getName());
        if (containsItem(id)) menuList.addElement(new MenuItem("Ngưng Auto", this, 2, new Integer(id)));
        else menuList.addElement(new MenuItem("Auto Dùng", this, 1, new SettingsRecord(id, item.getName())));
        menuList.addElement(new MenuItem("Bán Nhiều", this, 3, new SettingsRecord(id, (short) slot, true, false)));
        menuList.addElement(new MenuItem("Mua Nhiều", this, 3, new SettingsRecord(id, (short) slot, false, false)));
        menuList.addElement(new MenuItem("Thêm Vào Set 1", this, 4, item));
        menuList.addElement(new MenuItem("Thêm Vào Set 2", this, 5, item));
        menuList.addElement(new MenuItem("Xóa Khỏi Set 1", this, 6, item));
        menuList.addElement(new MenuItem("Xóa Khỏi Set 2", this, 7, item));
        GameStarter.menu.show(menuList);
    }

    /**
     * Only the first line of each name is shown, and an empty set shows a placeholder. Every Set 1
     * line ends with a newline; Set 2 lines are joined with no trailing one.
     */
    private static void showSets() {
        StringBuffer sb = new StringBuffer();
        sb.append("=== SET 1 ===\n");
        if (setOneNames.isEmpty()) {
            sb.append("(Trống)\n");
        } else {
            for (int i = 0; i < setOneNames.size(); ++i) {
                String name = setOneNames.get(i).split("\n")[0];
                sb.append("- ").append(name).append("\n");
            }
        }
        sb.append("\n=== SET 2 ===\n");
        if (setTwoNames.isEmpty()) {
            sb.append("(Trống)");
        } else {
            for (int i = 0; i < setTwoNames.size(); ++i) {
                String name = setTwoNames.get(i).split("\n")[0];
                sb.append("- ").append(name);
                if (i < setTwoNames.size() - 1) sb.append("\n");
            }
        }
        GameStarter.showMessage(sb.toString());
    }

    /**
     * One picked item. templateId and name serve auto-use, and bagSlot, selling and amount serve
     * bulk trade. delay is multiplied by 1000 in useDueItems, and timestamp holds the clock value
     * of the last use. The worker loops decrement amount in place.
     */
    public static class SettingsRecord {
        public int templateId;
        public String name;
        public int amount;
        public short bagSlot;
        public boolean selling;
        public boolean locked;
        public int delay;
        public long timestamp;

        public SettingsRecord() {}

        public SettingsRecord(int templateId, String name) {
            this.templateId = templateId;
            this.name = name;
        }

        public SettingsRecord(int templateId, short bagSlot, boolean selling, boolean locked) {
            this.templateId = templateId;
            this.selling = selling;
            this.bagSlot = bagSlot;
            this.locked = locked;
        }
    }
}
