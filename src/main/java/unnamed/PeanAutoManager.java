package unnamed;

public class PeanAutoManager implements MessageListener {

    private static PeanAutoManager instance;

    private boolean autoRequest;
    private long lastTime;
    private boolean autoSend;
    private boolean autoHarvest; // Tu dong thu dau
    private boolean saveRms;

    private PeanAutoManager() {
        loadSettings();
    }

    public static PeanAutoManager getInstance() {
        if (instance == null) {
            instance = new PeanAutoManager();
        }
        return instance;
    }

    public void tick() {
        // All automation waits while a map refresh is pending.
        if (MapController.isPendingRefresh()) {
            return;
        }

        if (autoRequest) {
            refreshIfStale();
        }

        // Scanning runs only on every 20th tick.
        if (autoSend && main.game.tickCount % 20 == 0) {
            scanPeanList();
        }

        if (autoHarvest) {
            autoActions();
        }
    }

    @Override
    public void onMessage(int msgId, Object data) {
        switch (msgId) {
            case 1:
                autoRequest = !autoRequest;
                Registry.notifier.print(
                        "Xin Đậu\n"
                        + MessageBox.getInstance().getDescription(autoRequest),
                        0);
                saveSettings();
                break;
            case 2:
                autoSend = !autoSend;
                Registry.notifier.print(
                        "Cho Đậu\n"
                        + MessageBox.getInstance().getDescription(autoSend),
                        0);
                saveSettings();
                break;
            case 3: // Tu dong thu dau
                autoHarvest = !autoHarvest;
                Registry.notifier.print(
                        "Thu Đậu\n"
                        + MessageBox.getInstance().getDescription(autoHarvest),
                        0);
                saveSettings();
                break;
            case 4:
                saveRms = !saveRms;
                // saveRms is flipped before saveSettings so its early return does not skip the
                // write.
                if (saveRms) {
                    saveSettings();
                    Registry.notifier.print(
                            "Lưu cài đặt\nBật",
                            0);
                } else {
                    // Only the flag is cleared; the other stored values stay, but loadSettings
                    // ignores them while the flag is not 1.
                    RmsStore.put("AutoPeanIsSaveRms", 0);
                    Registry.notifier.print(
                            "Lưu cài đặt\nTắt",
                            0);
                }
                break;
        }
    }

    private void loadSettings() {
        // The three toggles are read only when the stored flag is exactly 1; otherwise they all
        // stay false.
        saveRms = RmsStore.get("AutoPeanIsSaveRms") == 1;
        if (saveRms) {
            autoRequest = RmsStore.get("AutoPeanIsAutoRequestPean") == 1;
            autoSend = RmsStore.get("AutoPeanIsAutoSendPean") == 1;
            autoHarvest = RmsStore.get("AutoPeanIsAutoHarvestPean") == 1;
        }
    }

    private void saveSettings() {
        if (!saveRms) return;
        RmsStore.put("AutoPeanIsSaveRms", 1);
        RmsStore.put("AutoPeanIsAutoRequestPean", autoRequest ? 1 : 0);
        RmsStore.put("AutoPeanIsAutoSendPean", autoSend ? 1 : 0);
        RmsStore.put("AutoPeanIsAutoHarvestPean", autoHarvest ? 1 : 0);
    }

    public void buildMenu() {
        MenuList menu = new MenuList();
        // Each item routes back to onMessage with ids 1 to 4.
        menu.addElement(new MenuItem(
                "Xin đậu\n" + MessageBox.getInstance().getDescription(autoRequest),
                getInstance(), 1, null));
        menu.addElement(new MenuItem(
                "Cho đậu\n" + MessageBox.getInstance().getDescription(autoSend),
                getInstance(), 2, null));
        menu.addElement(new MenuItem(
                "Thu đậu\n" + MessageBox.getInstance().getDescription(autoHarvest),
                getInstance(), 3, null));
        menu.addElement(new MenuItem(
                "Lưu cài đặt\n" + MessageBox.getInstance().getDescription(saveRms),
                getInstance(), 4, null));

        main.game.menu.addMenu(menu);
    }

    private void refreshIfStale() {
        // At least 301 * 1000 = 301000 clock units must pass between requests. lastTime starts at
        // 0, so the first request goes out once the clock reaches that value.
        if (GameClock.getTime() - lastTime >= 301 * 1000L) {
            lastTime = GameClock.getTime();
            ChatService.getInstance().send(1, "", -1);
        }
    }

    // Gives a pean to the first pending request from another player
    private void scanPeanList() {
        for (int i = 0; i < ClanMessage.messages.size(); i++) {
            ClanMessage msg = (ClanMessage) ClanMessage.messages.elementAt(i);
            // Requests with maxCount 0, the player's own requests and already filled ones are
            // skipped; at most one pean is given per scan.
            if (msg.maxCount != 0
                    && !msg.playerName.equals(ItemList.getInstance().name)
                    && msg.receivedCount != msg.maxCount) {
                ChatService.getInstance().givePean(msg.id);
                break;
            }
        }
    }

    private void autoActions() {
        if (DeviceInfo.platform != 21 && DeviceInfo.platform != 22 && DeviceInfo.platform != 23) return;

        int commonPeanCount = 0;
        // Sums counts over every item of type 6, so several stacks add up.
        for (int i = 0; i < ItemList.getInstance().items.length; i++) {
            if (ItemList.getInstance().items[i] != null && ItemList.getInstance().items[i].template.type == 6) { // TYPE_PEAN
                commonPeanCount += ItemList.getInstance().items[i].count;
            }
        }

        // Every 100th tick while the total is below 20, the first type-6 slot item is used once.
        if (commonPeanCount < 20 && main.game.tickCount % 100 == 0) {
            for (int i = 0; i < ItemList.getInstance().slots.length; i++) {
                if (ItemList.getInstance().slots[i] != null && ItemList.getInstance().slots[i].template.type == 6) {
                    ChatService.getInstance().useItem((byte) 1, (byte) i);
                    break;
                }
            }
        }

        if (Registry.getState().shape.count > 0) {
            // Every 200th tick, and only while shape count is positive, this fires when either
            // count is under its threshold.
            if ((Registry.shapeCount < 10 || commonPeanCount < 20) && main.game.tickCount % 200 == 0) {
                ChatService.getInstance().request(4);
                ChatService.getInstance().sendCommand((short) 4, (byte) 0);
            }
        }
    }
}
