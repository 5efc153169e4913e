package unnamed;

public class QuestBot implements BotCallback, Drawable {

    public String difficulty;
    public boolean autoTaskAccepted;
    public boolean autoGoldEnabled;
    public boolean autoRepair;
    public boolean autoActionsEnabled;
    public boolean hasTarget;
    public int difficultyIndex;
    public String actionLabel;
    public int completedCount;
    public int cancelledCount;
    public int menuReady = 5;

    private long startTime = 0L;
    private long CacheBase = 0L;

    private int mapTrainId;
    private int mobTypeId;
    private int goldMapId;
    private int goldZone;
    private int zone;

    public boolean taskFinished;
    public boolean autoFight;
    public String lastMessage;

    public enum State {
        Idle,

        NavigateToMap,
        TeleConfirmNV,
        TeleConfirmNV_Wait,
        WaitForSignal,
        WaitForSignal_retry,
        CompleteTask,

        HuyNV_Confirm,
        HuyNV_Wait,
        DoneNV_Navigate,
        DoneNV_Wait,

        TrainQuai_WaitNameMap,
        TrainQuai_Navigate,
        TrainQuai_Execute,
        TrainQuai_Wait,

        TrainVang_Navigate,
        TrainVang_Execute,
        TrainVang_Wait,

        PvP_Navigate,
        PvP_Execute,
        LumVang_Wait
    }

    private void runStateMachine() {
        long now = System.currentTimeMillis();

        // The gate holds each step until the current delay has passed. startTime is seeded on the
        // first call. setDelay restarts the clock, so setDelay(1200) at 5000 ms lets the next step
        // run once now reaches 6200.
        if (startTime == 0) startTime = now;
        if (now - startTime < CacheBase) return;

        switch (state) {

            // Map moves are requested only while mapController is not alive, so a move already
            // under way is not sent again. Arrival is rechecked on every call.
            case NavigateToMap:
                if (deviceInfo.mapId == 47) {
                    if (!mapController.isAlive()) {
                        setStateAfter(State.TeleConfirmNV, 150);
                    } else {
                        setDelay(1000);
                    }
                } else {
                    if (!mapController.isAlive()) {
                        mapController.setCurrentMapId(47);
                    }
                }
                break;

            case TeleConfirmNV:
                game.handleMenuAction(17);
                game.setPendingValue((short) 17, "nhiệm vụ hàng ngày", this.difficulty, "", "", "chi tiết nhiệm vụ", "", "", "nhận thưởng");
                setStateAfter(State.TeleConfirmNV_Wait, 150);
                break;

            case TeleConfirmNV_Wait:
                if (!game.isSettled) {
                    setStateAfter(State.WaitForSignal, 1000);
                }
                break;

            case WaitForSignal:
                // The menu is reopened only when every auto flag is off. While any flag is set,
                // the state waits here with no delay.
                if (!autoFight && !autoTaskAccepted && !autoGoldEnabled && !autoRepair) {
                    game.handleMenuAction(17);
                    game.setPendingValue((short) 17, "nhiệm vụ hàng ngày", this.difficulty, "", "", "chi tiết nhiệm vụ", "", "", "nhận thưởng");
                    setStateAfter(State.WaitForSignal_retry, 200);
                }
                break;

            // Together with WaitForSignal this polls every 1700 ms until one of the flags is set.
            case WaitForSignal_retry:
                if (!game.isSettled) {
                    setStateAfter(State.WaitForSignal, 1700);
                }
                break;

            case CompleteTask:
                onTaskCompleted();
                setStateAfter(State.DoneNV_Navigate, 0);
                break;

            case HuyNV_Confirm:
                game.setPendingValue((short) 17, "nhiệm vụ hàng ngày", "hủy nhiệm vụ");
                setStateAfter(State.HuyNV_Wait, 1700);
                break;

            // The state changes in the same step, so each cancellation is counted once.
            case HuyNV_Wait:
                if (!game.isSettled) {
                    cancelledCount++;
                    menuScreen.instance.showPage(String.format(
                            "Đã hủy NV - Tổng: %d hoàn thành, %d hủy", completedCount, cancelledCount), 0);
                    setStateAfter(State.NavigateToMap, 0);
                }
                break;

            case DoneNV_Navigate:
                // While dead, chat state is cleared and the step is retried every 500 ms before
                // any map work.
                if (gameSession.advance().isDead) { chatService.getInstance().clearChatState(); setDelay(500); break; }
                if (deviceInfo.mapId != 47) {
                    if (!mapController.isAlive()) {
                        mapController.setCurrentMapId(47);
                    }
                    setDelay(1200);
                    break;
                }
                if (!mapController.isAlive()) {
                    game.handleMenuAction(17);
                    game.setPendingValue((short) 17, "nhiệm vụ hàng ngày", "nhận thưởng");
                    setStateAfter(State.DoneNV_Wait, 150);
                }
                break;

            // Clearing every flag here lets WaitForSignal request the next task once the bot is
            // back at map 47.
            case DoneNV_Wait:
                if (!game.isSettled) {
                    autoRepair = false;
                    autoGoldEnabled = false;
                    autoTaskAccepted = false;
                    taskContext.getInstance().active = false;
                    taskFinished = false;
                    autoFight = false;
                    completedCount++;
                    menuScreen.instance.showPage(String.format("Hoàn thành NV #%d", completedCount), 0);
                    setStateAfter(State.NavigateToMap, 0);
                }
                break;

            case TrainQuai_WaitNameMap:
                // There is no delay or state change here, so the check repeats on every call until
                // clearPending runs.
                if (lastMessage != null && !lastMessage.isEmpty()) clearPending();
                break;

            case TrainQuai_Navigate:
                if (deviceInfo.mapId != mapTrainId) {
                    if (!mapController.isAlive()) {
                        mapController.setCurrentMapId(mapTrainId);
                    }
                    setDelay(1000); break;
                }
                if (!mapController.isAlive()) {
                    // getMaxTaskCount returns menuReady, which is used here as the zone to switch
                    // to.
                    int targetZone = getMaxTaskCount();
                    if (deviceInfo.zoneId != targetZone) { chatService.getInstance().selectTab(targetZone); setDelay(1200); }
                    else setStateAfter(State.TrainQuai_Execute, 0);
                }
                break;

            case TrainQuai_Execute:
                taskContext.getInstance().active = true;
                taskContext.getInstance().difficulty = deviceInfo.mapId;
                taskContext.getInstance().zoneId = deviceInfo.zoneId;
                autoService.getInstance().onMessage(1, Integer.valueOf(mobTypeId));
                setStateAfter(State.TrainQuai_Wait, 1200);
                break;

            case TrainQuai_Wait:
                if (taskFinished) { setStateAfter(State.CompleteTask, 0); actionLabel = "Nhận thưởng"; }
                break;

            case TrainVang_Navigate:
                if (deviceInfo.mapId != goldMapId) {
                    if (!mapController.isAlive()) {
                        mapController.setCurrentMapId(goldMapId);
                    }
                    setDelay(1000); break;
                }
                if (!mapController.isAlive()) {
                    // maps 10, 68 and 77 are always farmed in zone 1
                    int targetZone = (goldMapId == 10 || goldMapId == 68 || goldMapId == 77) ? 1 : getMaxTaskCount();
                    if (deviceInfo.zoneId != targetZone) { chatService.getInstance().selectTab(targetZone); setDelay(1200); }
                    else setStateAfter(State.TrainVang_Execute, 0);
                }
                break;

            case TrainVang_Execute: {
                taskContext.getInstance().active = true;
                taskContext.getInstance().difficulty = deviceInfo.mapId;
                taskContext.getInstance().zoneId = deviceInfo.zoneId;
                counters.getInstance().selected = true;
                mapController.isPaused = true;
                // Map 77 maps to 53 and map 68 to 39. Any other gold map sends message kind 2 with
                // a null argument instead of kind 1.
                int targetId = (goldMapId == 77) ? 53 : ((goldMapId == 68) ? 39 : -1);
                autoService.getInstance().onMessage(targetId != -1 ? 1 : 2, targetId == -1 ? null : Integer.valueOf(targetId));
                setStateAfter(State.TrainVang_Wait, 1200);
                break;
            }

            case TrainVang_Wait:
                if (taskFinished) { setStateAfter(State.CompleteTask, 0); actionLabel = "Nhận thưởng"; }
                break;

            case PvP_Navigate: {
                if (gameSession.advance().isDead) break;
                // The field is chosen by autoGoldEnabled: goldZone when gold is on, zone
                // otherwise. The chosen value is compared against mapId, not zoneId.
                int pvpMap = autoGoldEnabled ? goldZone : zone;
                if (deviceInfo.mapId != pvpMap) {
                    if (!mapController.isAlive()) {
                        mapController.setCurrentMapId(pvpMap);
                    }
                    setDelay(1000); break;
                }
                if (!mapController.isAlive()) {
                    int targetZone = getMaxTaskCount();
                    if (deviceInfo.zoneId != targetZone) { chatService.getInstance().selectTab(targetZone); setDelay(1200); }
                    else {
                        taskContext.getInstance().active = true;
                        taskContext.getInstance().difficulty = deviceInfo.mapId;
                        taskContext.getInstance().zoneId = deviceInfo.zoneId;
                        setStateAfter(State.PvP_Execute, 0);
                    }
                }
                break;
            }

            case PvP_Execute: {
                // Completion is checked first, so a finished task ends PvP before any further map
                // or zone checks.
                if (taskFinished) { pvpService.getInstance().active = false; setStateAfter(State.CompleteTask, 0); actionLabel = "Nhận thưởng"; break; }
                // Work runs only on ticks divisible by 5 while alive. Other calls back off for 500
                // ms.
                if (!gameSession.advance().isDead && (main.GameLoop.tick % 5 == 0)) {
                    int pvpMap = autoGoldEnabled ? goldZone : zone;
                    if (deviceInfo.mapId != pvpMap) { setDelay(1700); break; }
                    if (deviceInfo.zoneId != getMaxTaskCount()) {
                        int targetZone = getMaxTaskCount();
                        chatService.getInstance().selectTab(targetZone); setDelay(1200); break;
                    }
                    performAutoActions();
                    // With a target, the state is rechecked after 1 s. Without one, pvpService is
                    // switched on and the 3000 ms delay replaces the 100 ms one.
                    setDelay(hasTarget ? 1000 : 100);
                    if (!hasTarget) { pvpService.getInstance().active = true; setDelay(3000); }
                } else setDelay(500);
                break;
            }

            case LumVang_Wait:
                // No delay is set, so performAutoActions runs on every call while in this state.
                performAutoActions();
                break;
        }
    }

    /** Đổi state ngay, đặt delay. */
    private void setStateAfter(State s, long wait) {
        state = s;
        setDelay(wait);
    }

    /**
     * This overwrites any pending delay. A 0 ms delay lets the next call proceed at once.
     */
    private void setDelay(long ms) {
        CacheBase = ms;
        startTime = System.currentTimeMillis();
    }

    public int getMaxTaskCount() {
        return menuReady;
    }
}
