package unnamed;

import main.GameStarter;

/**
 * Event ids 1 to 4 in onMessage match the four items built by sendBossMenu.
 */
public class BossFinderBot implements Drawable {

    private static BossFinderBot instance;

    /**
     * The instance is created lazily without synchronization, so a single calling thread is
     * assumed.
     */
    public static BossFinderBot getInstance() {
        if (instance == null) instance = new BossFinderBot();
        return instance;
    }

    // === FIELDS ===
    private boolean bossHuntEnabled;          // Trạng thái "Dò boss"
    private int state;                        // -1=đợi mở menu khu, 0=bắt đầu, 1=chuyển khu, 2=chờ vào khu, 3=kiểm tra boss, 4=chờ trước khi sang khu tiếp
    private int zoneIndex;                        // Khu đang dò
    private long nextActionTime;            // Thời điểm cho hành động tiếp theo
    public int lastMapId;                            // Map trước đó để detect thay đổi
    public boolean waitingForZones;                  // Có đang điều hướng không

    public int lastZoneIndex;                    // Chỉ số khu cuối cùng của map
    public boolean lockBossEnabled;             // Tự động gim boss
    private long nextFindTime;              // Thời điểm tìm boss tiếp theo
    public boolean followBossEnabled;               // Tự động dịch theo boss
    public boolean autoAttackEnabled;           // Tự động tấn công boss
    private long nextFollowTime;

    // === MAIN LOOP ===
    public void update() {
        // The order matters because the later steps overwrite the player target. Attack's choice
        // wins, then follow's, then seek's.
        runStateMachine();
        seekBossTarget();
        followBossTarget();
        attackNearbyMonster();
    }

    public void sendBossMenu() {
        MenuList menuList = new MenuList();
        menuList.addElement(new MenuItem("D\u00f2 boss\n" + ChatNotifier.getInstance().getName(bossHuntEnabled), getInstance(), 1, null));
        menuList.addElement(new MenuItem("Auto gim boss\n" + ChatNotifier.getInstance().getName(lockBossEnabled), getInstance(), 2, null));
        menuList.addElement(new MenuItem("Auto d\u1ecbch theo boss\n" + ChatNotifier.getInstance().getName(followBossEnabled), getInstance(), 3, null));
        menuList.addElement(new MenuItem("Auto t\u1ea5n c\u00f4ng boss\n" + ChatNotifier.getInstance().getName(autoAttackEnabled), getInstance(), 4, null));
        GameStarter.menu.show(menuList);
    }

    @Override
    public void onMessage(int eventId, Object data) {
        switch (eventId) {
            case 1: // Dò boss
                bossHuntEnabled = !bossHuntEnabled;
                // Only switching the hunt off resets state; switching it on keeps the previous
                // state.
                if (!bossHuntEnabled) resetState();
                Console.info.show("D\u00f2 boss\n" + ChatNotifier.getInstance().getName(bossHuntEnabled), 0);
                break;

            case 2: // Auto gim boss
                lockBossEnabled = !lockBossEnabled;
                Console.info.show("Auto gim boss\n" + ChatNotifier.getInstance().getName(lockBossEnabled), 0);
                break;

            case 3: // Auto dịch theo boss
                followBossEnabled = !followBossEnabled;
                Console.info.show("Auto d\u1ecbch theo boss\n" + ChatNotifier.getInstance().getName(followBossEnabled), 0);
                break;

            case 4: // Tự động tấn công boss
                autoAttackEnabled = !autoAttackEnabled;

                // Enabling attack also forces follow and lock on and drops the old targets.
                // Disabling turns off only follow, so lock stays on.
                if (autoAttackEnabled) {
                    MobSkin.player().focusTarget = null; // Xóa mục tiêu cũ
                    MobSkin.player().attackTarget = null;
                    MobSkin.player().lockTarget = null;
                    followBossEnabled = true;
                    lockBossEnabled = true;
                } else {
                    followBossEnabled = false;
                }
                Console.info.show("Auto t\u1ea5n c\u00f4ng boss\n" + ChatNotifier.getInstance().getName(autoAttackEnabled), 0);
                break;

            default:
                break;
        }
    }

    // === STATE MACHINE ===
    private void runStateMachine() {
        if (!bossHuntEnabled) return;

        try {
            // Reset khi vào map mới
            if (DeviceInfo.mapId != lastMapId) {
                lastMapId = DeviceInfo.mapId;
                state = 0;
            }

            switch (state) {
                // This state waits until the zone list message clears waitingForZones. It then
                // takes the last zone index, e.g. 8 entries give lastZoneIndex 7. A null list gives
                // 0, so the scan ends at once because zoneIndex is at least 1.
                case -1: // Đợi mở xong menu khu
                    if (!waitingForZones) {
                        lastZoneIndex = GameRegistry.getCurrentMap().entries != null
                                ? GameRegistry.getCurrentMap().entries.length - 1  // Có danh sách khu → lấy index cuối
                                : 0;                        // Không có → lấy 0
                        state = 1;
                    }
                    break;

                case 0: // Mở menu chuyển khu
                    if (DeviceInfo.mapId == 23 ||
                            DeviceInfo.mapId == 21 ||
                            DeviceInfo.mapId == 22 ||
                            DeviceInfo.mapId == 47 ||
                            DeviceInfo.mapId == 48 ||
                            DeviceInfo.mapId == 50 ||
                            DeviceInfo.mapId == 116) {
                        bossHuntEnabled = false;
                        Console.info.show("Map kh\u00f4ng th\u1ec3 d\u00f2 boss!", 0);
                    } else if (hasBossNearby()) {
                        Console.info.show("\u0110\u00e3 t\u00ecm th\u1ea5y boss!", 0);
                        bossHuntEnabled = false;
                    } else {
                        MapController.resetState();

                        // The current zone was just checked by hasBossNearby, so the scan starts
                        // one zone later. For example, zone 3 scans zones 4 to lastZoneIndex.
                        zoneIndex = DeviceInfo.zoneId + 1;
                        waitingForZones = true;
                        MapController.openZoneMenu();
                        state = -1;
                    }
                    break;

                case 1: // Chuyển khu / kiểm tra hoàn thành
                    // Ending here only clears the flag and leaves state at 1. A later toggle-on
                    // resumes from state 1 unless the map changes.
                    if (zoneIndex > lastZoneIndex || MobSkin.player().busy) {
                        bossHuntEnabled = false;
                    } else {
                        ChatService.getInstance().changeZone(zoneIndex);
                        nextActionTime = GameClock.getTime() + 1500L; // Đợi 1.5 giây sau khi chuyển khu
                        state = 2;
                    }
                    break;

                case 2: // Đợi vào khu
                    // The zone change is re-sent every 1500 ms until zoneId equals zoneIndex.
                    // There is no retry cap, so this can repeat until the map changes or the hunt
                    // is turned off.
                    if (GameClock.getTime() >= nextActionTime) {
                        if (DeviceInfo.zoneId == zoneIndex) state = 3;
                        else {
                            ChatService.getInstance().changeZone(zoneIndex);
                            nextActionTime = GameClock.getTime() + 1500L; // Đợi 1.5 giây sau khi chuyển khu
                        }
                    }
                    break;

                case 3: // Kiểm tra boss
                    if (hasBossNearby()) {
                        Console.info.show("\u0110\u00e3 t\u00ecm th\u1ea5y boss!", 0);
                        bossHuntEnabled = false;
                    } else {
                        // The dwell per zone is 5200 ms while a timer of type 4387 is active,
                        // otherwise 10500 ms.
                        int waitTime = hasTimer(4387) ? 5200 : 10500;
                        nextActionTime = GameClock.getTime() + waitTime; // Đợi 5.2 hoặc 10.5 giây
                        state = 4;
                    }
                    break;

                case 4: // Sang khu tiếp theo
                    if (GameClock.getTime() >= nextActionTime) {
                        zoneIndex++;
                        state = 1;
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Console.info.show("C\u00f3 l\u1ed7i x\u1ea3y ra!", 0);
            bossHuntEnabled = false;
        }
    }

    public void seekBossTarget() {
        // Chỉ chạy nếu bật "Auto gim boss" và đã đến thời gian
        if (lockBossEnabled && (GameClock.getTime() >= nextFindTime)) {
            MobSkin bestBoss = null;
            long lowestHp = Long.MAX_VALUE;

            for (int i = 0; i < GameRegistry.entries.size(); i++) {
                MobSkin monster = (MobSkin) GameRegistry.entries.elementAt(i);

                // ===== BỎ QUA MỤC TIÊU KHÔNG HỢP LỆ =====
                if (monster == null || monster.name == null || monster.name.equals("") || monster.excluded || monster.blocked ||
                        !Character.isUpperCase(monster.name.charAt(0)) ||   // Chữ cái đầu không viết hoa
                        monster.name.equals("Tr\u1ecdng t\u00e0i") ||
                        monster.name.startsWith("Broly") ||                 // Broly
                        monster.name.startsWith("#") ||
                        monster.name.startsWith("$") ||
                        monster.hp <= 0
                ) {
                    continue;
                }

                // Tìm boss máu thấp nhất
                if (monster.hp < lowestHp) {
                    lowestHp = monster.hp;
                    bestBoss = monster;
                }
            }

            // The target is changed only when a candidate exists. The 500 ms delay applies either
            // way, so the scan runs at most twice a second.
            if (bestBoss != null) {
                MobSkin.player().lockTarget = null;
                MobSkin.player().currentTarget = bestBoss;
                MobSkin.player().focusTarget = null;
            }

            // Đặt thời gian tìm tiếp theo (500ms)
            nextFindTime = GameClock.getTime() + 500L;
            return;
        }
    }

    private void followBossTarget() {
        // nextFollowTime advances only after a move decision. With no boss, or a busy player, this
        // rescans every update.
        if (!followBossEnabled || GameClock.getTime() < nextFollowTime) {
            return;
        }

        MobSkin bestBoss = null;
        long lowestHp = Long.MAX_VALUE;

        for (int i = 0; i < GameRegistry.entries.size(); i++) {
            MobSkin m = (MobSkin) GameRegistry.entries.elementAt(i);

            // Kiểm tra hợp lệ
            if (m == null || m.name == null || m.name.equals("") || m.excluded || m.blocked ||
                    !Character.isUpperCase(m.name.charAt(0)) ||
                    m.name.equals("Tr\u1ecdng t\u00e0i") ||
                    m.name.startsWith("Broly") ||
                    m.name.startsWith("#") || m.name.startsWith("$") ||
                    m.hp <= 0 ||

                    // Bỏ qua boss sát mép bản đồ
                    m.x <= 10 || m.x >= DeviceInfo.getMapWidth() - 10 ||
                    m.y >= DeviceInfo.getMapHeight() - 10
            ) continue;

            // Tìm boss máu thấp nhất
            if (m.hp < lowestHp) {
                lowestHp = m.hp;
                bestBoss = m;
            }
        }
        if (bestBoss != null && !MobSkin.player().busy) {
            // Lock target
            MobSkin.player().currentTarget = bestBoss;
            // Di chuyển đến boss
            int dx = bestBoss.x - MobSkin.player().x;
            int dy = bestBoss.y - MobSkin.player().y;
            double distance = Math.sqrt(dx * dx + dy * dy);
            // Within 30 units no move is sent, e.g. dx 18 and dy 24 give exactly 30.
            if (distance > 30.0) {
                Teleporter.teleport(bestBoss.x, bestBoss.y);
            }
            nextFollowTime = GameClock.getTime() + 2500L;
        }
    }

    private void attackNearbyMonster() {
        // There is no timer here, so this runs on every update.
        if (!autoAttackEnabled) return;

        // Lọc mục tiêu hợp lệ
        MobSkin bestMonster = null;
        long lowestHp = Long.MAX_VALUE;

        for (int i = 0; i < GameRegistry.entries.size(); i++) {
            MobSkin m = (MobSkin) GameRegistry.entries.elementAt(i);

            // Kiểm tra hợp lệ
            if (m == null || m.name == null || m.name.equals("") || m.excluded || m.blocked ||
                    !Character.isUpperCase(m.name.charAt(0)) ||  // Chữ cái đầu viết hoa
                    m.name.equals("Tr\u1ecdng t\u00e0i") ||
                    m.name.startsWith("Broly") ||                // Bỏ qua Broly
                    m.name.startsWith("#") || m.name.startsWith("$") ||
                    m.hp <= 0) continue;

            // Tìm mục tiêu máu thấp nhất
            if (m.hp < lowestHp) {
                lowestHp = m.hp;
                bestMonster = m;
            }
        }
        // Nếu có mục tiêu, chọn và đánh khi đủ gần
        if (bestMonster != null && !MobSkin.player().busy) {
            MobSkin.player().currentTarget = bestMonster;
            // Tính khoảng cách đến mục tiêu
            int bossX = bestMonster.x;
            int bossY = bestMonster.y;
            int playerX = MobSkin.player().x;
            int playerY = MobSkin.player().y;

            double distance = Math.sqrt((bossX - playerX) * (bossX - playerX) + (bossY - playerY) * (bossY - playerY));

            // Nếu gần mục tiêu, tấn công
            if (distance <= 100.0) {
                // Exceptions are swallowed so a failed attack never breaks the update loop.
                try {
                    if (MobSkin.player().canAttack) {
                        MenuList menuList = new MenuList();
                        menuList.addElement(MobSkin.player().currentTarget);
                        ChatService.getInstance().attack(new MenuList(), menuList, 2);
                        MobSkin.player().ki -= MobSkin.player().attackPattern.cost;
                    }

                } catch (Exception ignored) {
                }
            }
        }
    }

    public void resetState() {
        bossHuntEnabled = false;
        state = 0;
    }

    public boolean hasBossNearby() {
        for (int i = 0; i < GameRegistry.entries.size(); i++) {
            MobSkin m = (MobSkin) GameRegistry.entries.elementAt(i);

            // This returns on the first matching entry. Only the right and bottom edges are
            // excluded.
            if (m.name == null || m.name.equals("") || m.excluded || m.blocked ||
                    !Character.isUpperCase(m.name.charAt(0)) ||
                    m.name.equals("Tr\u1ecdng t\u00e0i") ||
                    m.name.startsWith("Broly") ||
                    m.name.startsWith("#") || m.name.startsWith("$") ||
                    m.hp <= 0 ||

                    // Bỏ qua boss sát mép phải hoặc mép dưới bản đồ
                    m.x >= DeviceInfo.getMapWidth() - 10 || m.y >= DeviceInfo.getMapHeight() - 10
            ) continue;

            return true; // Có boss mục tiêu
        }
        return false; // Không có boss
    }

    /**
     * This is a linear scan that is true if any timer in MobSkin.timers has the given type.
     * (The player's timers are held in GameSession.activeTimers.)
     */
    public boolean hasTimer(int id) {
        for (int i = 0; i < GameSession.activeTimers.size(); i++) {
            CountdownTimer countdown = (CountdownTimer) GameSession.activeTimers.elementAt(i);
            if (countdown.type == id) {
                return true;
            }
        }
        return false;
    }
}
