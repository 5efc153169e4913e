/*
 * Runs pean automation for the player as a single shared instance that toggles and persists its
 * own settings. A tick driver calls tick(), which does nothing while MapController reports
 * travelling and otherwise runs each enabled action: timed requests, giving to queued requests,
 * and harvesting. buildMenu shows four items that route back to onMessage with ids 1 to 4; each id
 * flips one flag, shows a notice and may persist through DataStore. The private constructor reads
 * saved flags once, when getInstance first creates the instance.
 */
package unnamed;

public class PeanAutoManager implements Drawable {

    private static PeanAutoManager instance;

    private boolean autoRequest;
    /**
     * GameClock time of the last request sent; starts at 0 and is set only by requestPeansIfDue.
     */
    private long lastRequestTime;
    private boolean autoSend;
    private boolean autoHarvest; // Tu dong thu dau
    /**
     * Gates saveSettings, so while false the toggles change only in memory and are lost on reload.
     */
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
        if (MapController.isTravelling()) {
            return;
        }

        if (autoRequest) {
            requestPeansIfDue();
        }

        // Runs only on ticks that are multiples of 20 (0, 20, 40, and so on), and scanPeanList
        // gives at most one pean per run, so at most one request is served every 20 ticks.
        if (autoSend && main.GameStarter.tickCounter % 20 == 0) {
            scanPeanList();
        }

        if (autoHarvest) {
            harvestPeans();
        }
    }

    /**
     * Ids 1 to 3 flip an action flag, and their saveSettings call writes nothing unless saveRms is
     * on; id 4 flips saveRms itself; any other id is ignored.
     */
    @Override
    public void onMessage(int msgId, Object data) {
        switch (msgId) {
            case 1:
                autoRequest = !autoRequest;
                Console.info.show(
                        "Xin Đậu\n"
                        + ChatNotifier.getInstance().getName(autoRequest),
                        0);
                saveSettings();
                break;
            case 2:
                autoSend = !autoSend;
                Console.info.show(
                        "Cho Đậu\n"
                        + ChatNotifier.getInstance().getName(autoSend),
                        0);
                saveSettings();
                break;
            case 3: // Tu dong thu dau
                autoHarvest = !autoHarvest;
                Console.info.show(
                        "Thu Đậu\n"
                        + ChatNotifier.getInstance().getName(autoHarvest),
                        0);
                saveSettings();
                break;
            case 4:
                saveRms = !saveRms;
                // Turning saving on writes the marker and all three flags at once. Turning it off
                // writes only the marker as 0 and leaves the stored flags, which loadSettings then
                // ignores.
                if (saveRms) {
                    saveSettings();
                    Console.info.show(
                            "Lưu cài đặt\nBật",
                            0);
                } else {
                    DataStore.putValue("AutoPeanIsSaveRms", 0);
                    Console.info.show(
                            "Lưu cài đặt\nTắt",
                            0);
                }
                break;
        }
    }

    private void loadSettings() {
        // Unless the stored marker is exactly 1, the three action flags keep their default false.
        saveRms = DataStore.getInt("AutoPeanIsSaveRms") == 1;
        if (saveRms) {
            autoRequest = DataStore.getInt("AutoPeanIsAutoRequestPean") == 1;
            autoSend = DataStore.getInt("AutoPeanIsAutoSendPean") == 1;
            autoHarvest = DataStore.getInt("AutoPeanIsAutoHarvestPean") == 1;
        }
    }

    private void saveSettings() {
        if (!saveRms) return;
        DataStore.putValue("AutoPeanIsSaveRms", 1);
        DataStore.putValue("AutoPeanIsAutoRequestPean", autoRequest ? 1 : 0);
        DataStore.putValue("AutoPeanIsAutoSendPean", autoSend ? 1 : 0);
        DataStore.putValue("AutoPeanIsAutoHarvestPean", autoHarvest ? 1 : 0);
    }

    /**
     * Each item's id matches a case in onMessage. Labels show the state at build time, so the menu
     * must be rebuilt to show a later toggle.
     */
    public void buildMenu() {
        MenuList menu = new MenuList();
        menu.addElement(new MenuItem(
                "Xin đậu\n" + ChatNotifier.getInstance().getName(autoRequest),
                getInstance(), 1, null));
        menu.addElement(new MenuItem(
                "Cho đậu\n" + ChatNotifier.getInstance().getName(autoSend),
                getInstance(), 2, null));
        menu.addElement(new MenuItem(
                "Thu đậu\n" + ChatNotifier.getInstance().getName(autoHarvest),
                getInstance(), 3, null));
        menu.addElement(new MenuItem(
                "Lưu cài đặt\n" + ChatNotifier.getInstance().getName(saveRms),
                getInstance(), 4, null));

        main.GameStarter.menu.show(menu);
    }

    private void requestPeansIfDue() {
        // At least 301 * 1000 = 301000 clock units must pass between requests. lastRequestTime starts at
        // 0, so the first request goes out once the clock reaches that value.
        if (GameClock.getTime() - lastRequestTime >= 301 * 1000L) {
            lastRequestTime = GameClock.getTime();
            ChatService.getInstance().sendClanMessage(1, "", -1);
        }
    }

    // Gives a pean to the first pending request from another player
    private void scanPeanList() {
        // The queue is read by index in place, and the loop stops at the first request that is not
        // the player's own and is not yet filled.
        for (int i = 0; i < MessageBox.messageQueue.size(); i++) {
            MessageBox msg = (MessageBox) MessageBox.messageQueue.elementAt(i);
            if (msg.requested != 0
                    && !msg.title.equals(MobSkin.player().name)
                    && msg.received != msg.requested) {
                ChatService.getInstance().givePean(msg.key);
                break;
            }
        }
    }

    private void harvestPeans() {
        // Harvest logic runs only when DeviceInfo.mapId is 21, 22 or 23.
        if (DeviceInfo.mapId != 21 && DeviceInfo.mapId != 22 && DeviceInfo.mapId != 23) return;

        // Sums quantities across bag slots, e.g. slots holding 5 and 12 give 17, which is under 20
        // and so triggers the box step below.
        int commonPeanCount = 0;
        for (int i = 0; i < MobSkin.player().bag.length; i++) {
            if (MobSkin.player().bag[i] != null && MobSkin.player().bag[i].template.kind == 6) { // TYPE_PEAN
                commonPeanCount += MobSkin.player().bag[i].quantity;
            }
        }

        if (commonPeanCount < 20 && main.GameStarter.tickCounter % 100 == 0) {
            // Sends only the index of the first matching box slot, so it moves at most one slot
            // every 100 ticks.
            for (int i = 0; i < MobSkin.player().box.length; i++) {
                if (MobSkin.player().box[i] != null && MobSkin.player().box[i].template.kind == 6) {
                    ChatService.getInstance().send((byte) 1, (byte) i);
                    break;
                }
            }
        }

        if (Registry.homeTree().beans.count > 0) {
            // Every 200th tick, and only while bean count is positive, this fires when either
            // count is under its threshold.
            if ((Registry.beanCount < 10 || commonPeanCount < 20) && main.GameStarter.tickCounter % 200 == 0) {
                // Talks to NPC 4 before sending command 4, in that order, at most once every 200
                // ticks.
                ChatService.getInstance().talkToNpc(4);
                ChatService.getInstance().sendCommand((short) 4, (byte) 0);
            }
        }
    }
}
