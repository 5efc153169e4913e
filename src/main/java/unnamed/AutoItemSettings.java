/*
 * Keeps 18 on/off switches for automatically using consumable items, stores them through
 * DataStore, and uses each enabled item whose effect timer is not running. getInstance creates one
 * shared instance, and its constructor loads any saved switches. showItemMenu builds one entry per
 * item plus a save toggle, each entry carrying this instance and a command number that onMessage
 * handles: 0–17 toggle an item, 20 toggles saving. useItemsIfReady acts only when
 * GameStarter.tickCounter is a multiple of 120.
 */
package unnamed;

public class AutoItemSettings implements Drawable {
    private static AutoItemSettings instance;

    // Item ids looked up in the player's inventory, one per entry of itemNames
    private int[] itemIds = {
        379, 380, 381, 382, 383, 384,
        385, 764, 1628, 1635, 664, 663,
        667, 666, 665, 880, 882, 881
    };

    // Timer types that mark the matching item's effect as still active
    private int[] timerTypes = {
        2758, 2759, 2754, 2755, 2756, 2757,
        2760, 7149, 13540, 13618, 6325, 6324,
        6328, 6327, 6326, 8060, 8062, 8061
    };

    private String[] itemNames = {
        "Máy dò", "Mở cskb", "Cuồng nộ", "Bổ huyết",
        "Bổ khí", "Giáp xên", "Ẩn danh", "Khẩu trang", "Bùa x2 đệ",
        "Cỏ 4 lá", "Xúc xích", "Pudding", "Sushi", "Mì ly",
        "Kem dâu", "Cua rang me", "Tôm TBCX", "Bạch tuộc nướng"
    };

    /**
     * Java already sets every entry to false; the constructor loop clears them again before
     * loadSettings runs.
     */
    private boolean[] itemEnabled = new boolean[18];
    private boolean autoItemEnabled;

    private AutoItemSettings() {
        for (int i = 0; i < 18; i++){
            itemEnabled[i] = false;
        }
        loadSettings();
    }

    private void loadSettings() {
        // Item switches are read back only when the stored save flag is 1, so with saving off
        // every item starts disabled.
        autoItemEnabled = DataStore.getInt("AutoItemSaveData") == 1;
        if (autoItemEnabled) {
            for (int i = 0; i < 18; i++){
                itemEnabled[i] = DataStore.getInt("AutoItem_" + i) == 1;
            }
        }
    }

    public static AutoItemSettings getInstance() {
        if (instance == null) {
            instance = new AutoItemSettings();
        }
        return instance;
    }

    private void useItem(int id) {
        // Slots are checked in order and only the first slot holding the id is used; if no slot
        // matches, nothing is sent.
        for (byte i = 0; i < MobSkin.player().bag.length; i++) {
            if (MobSkin.player().bag[i] != null &&
                MobSkin.player().bag[i].template.id == id) {
                ChatService.getInstance().send((byte) 0, (byte) 1, i, (short) -1);
                return;
            }
        }
    }

    private boolean hasTimer(int type) {
        // Linear scan of the shared timer list; every element is cast to CountdownTimer, so any
        // other type there would throw.
        for (int i = 0; i < GameSession.activeTimers.size(); i++) {
            if (((CountdownTimer) GameSession.activeTimers.elementAt(i)).type == type) {
                return true;
            }
        }
        return false;
    }

    private void saveSettings() {
        try {
            // While saving is off nothing is written, so item toggles made then are lost on
            // restart, and older stored values are left in place.
            if (!autoItemEnabled) return;
            DataStore.putValue("AutoItemSaveData", 1);
            for (int i = 0; i < 18; i++) {
                DataStore.putValue("AutoItem_" + i, itemEnabled[i] ? 1 : 0);
            }
        } catch (Exception e) {
            Console.info.show("Lỗi lưu cài đặt AutoItem!", 0);
        }
    }

    public void showItemMenu() {
        MenuList menu = new MenuList();
        for (int i = 0; i < 18; i++){
            menu.addElement(new MenuItem(
                "Auto\n" + itemNames[i] + "\n" +
                ChatNotifier.getInstance().getName(itemEnabled[i]),
                AutoItemSettings.getInstance(), i, null
            ));
        }
        // Command 20 lies outside the item range 0–17, so onMessage can tell the save toggle apart
        // from the item toggles.
        menu.addElement(new MenuItem(
            "Lưu cài đặt\n" +
            ChatNotifier.getInstance().getName(autoItemEnabled),
            AutoItemSettings.getInstance(), 20, null
        ));
        main.GameStarter.menu.show(menu);
    }

    @Override
    public void onMessage(int cmd, Object obj) {
        switch (cmd) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6:
            case 7: case 8: case 9: case 10: case 11: case 12: case 13:
            case 14: case 15: case 16: case 17:
                // cmd is used directly as the array index, which is valid only because this branch
                // covers exactly 0–17.
                itemEnabled[cmd] = !itemEnabled[cmd];
                Console.info.show(
                    "Auto " + itemNames[cmd] + "\n" +
                    ChatNotifier.getInstance().getName(itemEnabled[cmd]), 0);
                saveSettings();
                break;
            case 20:
                autoItemEnabled = !autoItemEnabled;
                if (autoItemEnabled) {
                    saveSettings();
                    Console.info.show(
                        "Lưu cài đặt\n" +
                        "Bật", 0
                    );
                } else {
                    // Only the flag is cleared; the per-item keys stay stored, but loadSettings
                    // ignores them while the flag is 0.
                    DataStore.putValue("AutoItemSaveData", 0);
                    Console.info.show(
                        "Lưu cài đặt\n" +
                        "Tắt", 0
                    );
                }
                break;
        }
    }

    public void useItemsIfReady() {
        // For example, at tick 240 the checks run, and at tick 241 the method returns at once.
        if (main.GameStarter.tickCounter % 120 != 0) return;
        for (int i = 0; i < 18; i++) {
            // itemIds, timerTypes and itemNames are parallel arrays: index i must refer to the same
            // item in all three, and each must hold 18 entries.
            if (itemEnabled[i] && !hasTimer(timerTypes[i])) {
                // Several items can be used in the same pass, one use request each.
                useItem(itemIds[i]);
            }
        }
    }
}
