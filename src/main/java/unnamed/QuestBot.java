/*
 * Automates the game's daily quests. The menu built by showMenu sends its choices to onMessage.
 * onMessage changes the settings and can save them to DataStore, and loadSettings reads them back
 * from the constructor. When the bot is switched on, startQuest sets the first state, and each
 * call to step runs runStateMachine. That method travels to map 47, asks NPC 17 for a quest and
 * waits for a reply. onChatMessage classifies the quest text and starts mob training (searchMap),
 * gold farming (startTrainVang or resumePvP) or PvP (startPvP), or it cancels the quest. Every
 * transition goes through setStateAfter, which sets startTime and delayMs; these gate the next
 * pass of the state machine.
 */
package unnamed;

/**
 * QuestBot - Bot tự động hoàn thành nhiệm vụ (quest) trong game.
 * Bot for daily quests: onMessage applies menu choices to the settings below and can save them
 * to DataStore.
 */
// Quest automation bot for daily tasks

public class QuestBot implements InputReceiver, Drawable {
	
	/**
	 * Created on first use by getInstance and shared by every later caller.
	 */
	private static QuestBot instance;
	/**
	 * Monitor used only for the locked second check in getInstance.
	 */
	private static final Object lock = new Object();

	// ── State machine ──

    // ==============================
    // STATE MACHINE
    // ==============================
    // ═══════════════════════════════════════════════
    //  Trạng thái bot
    // ═══════════════════════════════════════════════
    // ==== QUẢN LÝ TRẠNG THÁI NV ====
    // ============ State Machine Config ============

    // State machine states
    public enum State {
        /**
         * Idle has no case in runStateMachine's switch, so the bot does nothing until startQuest
         * or another method assigns a state. step also forces Idle whenever the bot is inactive.
         */
        Idle,
        // NV Tele
        NavigateToMap,
        /**
         * TeleConfirmNV opens NPC 17's menu once. TeleConfirmNV_Wait holds until ChatService
         * reports no menu pending.
         */
        TeleConfirmNV,
        TeleConfirmNV_Wait,
        // Chờ tín hiệu
        WaitForSignal,
        /**
         * WaitForSignal and WaitForSignal_retry alternate, reopening the quest menu on each round
         * until a chat reply or a started task sets one of the flags WaitForSignal checks.
         */
        WaitForSignal_retry,
        // Hoàn thành
        CompleteTask,
        // Hủy NV
        HuyNV_Confirm,
        /**
         * The cancel pair sends the cancel menu, counts the cancellation and returns to
         * NavigateToMap for a new quest.
         */
        HuyNV_Wait,
        // NV Done -> Train Quái
        DoneNV_Navigate,
        /**
         * The done pair travels back to map 47, claims the reward, clears the task flags and
         * counts the completion.
         */
        DoneNV_Wait,
        // Train Quái
        TrainQuai_WaitNameMap,
        /**
         * Mob training waits for lastMessage, travels to mobMapId and the chosen zone, starts
         * training, then polls taskCompleted.
         */
        TrainQuai_Navigate,
        TrainQuai_Execute,
        TrainQuai_Wait,
        // Train Vàng
        TrainVang_Navigate,
        TrainVang_Execute,
        TrainVang_Wait,
        // PvP
        PvP_Navigate,
        PvP_Execute,
        // Lụm vàng
        LumVang_Wait,
    }

	// ── Flags & Settings ──
	public State state = State.Idle;
	/**
	 * Set by startPvP. In the PvP states it selects pvpMapId over goldPvpMapId, and it also stops
	 * the WaitForSignal retries.
	 */
	public boolean pvpTaskStarted;
	/**
	 * Set when a mob or gold task begins (searchMap, startTrainVang, resumePvP). Cleared in
	 * DoneNV_Wait, in startQuest and when the bot is switched off.
	 */
	public boolean taskStarted;
	public boolean waiting, lastTime, indexB, countB;
	public String notice;
	public boolean autoTrash, armor;
	/**
	 * Lookup table that resolveMap scans by name; each entry gives a map id and a mob template id.
	 */
	public PlanItem[] questMobs;

	// ── Timers ──
	private long lastTick = 0, cacheTime = 0;
	private int lastUpdateTime, budget, pendingKeys, countC, priorityCount;

	// ── Delays ──
	private final long shortDelayMs    = 150;
	private final long mediumDelayMs   = 500;
	private final long longDelayMs     = 1000;
	private final long navigateTimeoutMs = 1700;
	private final long zoneDelayMs      = 1200;
	private final long pvpWaitDelayMs = 3000;
	private final long retryDelayMs         = 500;
	private final long waitDelayMs        = 500;

    public boolean mapLoaded;
    /**
     * Cleared when a task finishes or the bot stops. While it is true, WaitForSignal stops
     * resending the menu and location quests are not started.
     */
    public boolean autoTaskAccepted;
    // Chat response configs
    public String lastReply;
    /**
     * Lowercased and searched for only when lastReply is absent; a match ends the bot's work for
     * the day.
     */
    public String lastReply2;
    /**
     * Starts at -1, the same value the mob table uses when an entry has no map id.
     */
    public int mapTrainId;
    public String ACCEPT_ACTION;
    /**
     * Counters kept only in memory: menu case 7 does not save them, and they start at zero for
     * each new instance.
     */
    public int completedCount;
    public int cancelledCount;

    /**
     * In the mob table, each entry's third argument equals its position in the array, 0 to 94.
     * Several map ids appear more than once (6, 10, 19, 29, 33, 37, 67, 71, 155, 166), so an
     * id alone can match more than one entry.
     */
    public QuestBot() {
        completedCount = 0;
        cancelledCount = 0;
        ACCEPT_ACTION = "nhận nv";
        // -1 means no map chosen by the user, so startTrainVang and showMenu fall back to
        // getLevelCode. loadSettings later replaces this with the stored value.
        mapTrainId = -1;
        // quest mobs: display name, map id (-1 when none), mob template id
        questMobs = new PlanItem[]{
            new PlanItem("Mộc nhân", 14, 0),
            new PlanItem("Khủng long", 1, 1),
            new PlanItem("Lợn lòi", 8, 2),
            new PlanItem("Quỷ đất", 15, 3),
            new PlanItem("Khủng long mẹ", 2, 4),
            new PlanItem("Lợn lòi mẹ", 9, 5),
            new PlanItem("Quỷ đất mẹ", 16, 6),
            new PlanItem("Thằn lằn bay", 3, 7),
            new PlanItem("Phi long", 11, 8),
            new PlanItem("Quỷ bay", 17, 9),
            new PlanItem("Thằn lằn mẹ", 4, 10),
            new PlanItem("Phi long mẹ", 12, 11),
            new PlanItem("Quỷ bay mẹ", 18, 12),
            new PlanItem("Ốc mượn hồn", 29, 13),
            new PlanItem("Ốc sên", 33, 14),
            new PlanItem("Heo Xayda mẹ", 37, 15),
            new PlanItem("Heo rừng", 28, 16),
            new PlanItem("Heo da xanh", 32, 17),
            new PlanItem("Heo Xayda", 36, 18),
            new PlanItem("Heo rừng mẹ", 6, 19),
            new PlanItem("Heo xanh mẹ", 10, 20),
            new PlanItem("Alien", 19, 21),
            new PlanItem("Bulon", 30, 22),
            new PlanItem("Ukulele", 34, 23),
            new PlanItem("Quỷ mập", 38, 24),
            new PlanItem("Tambourine", 6, 25),
            new PlanItem("Drum", 10, 26),
            new PlanItem("Akkuman", 19, 27),
            new PlanItem("Thằn lằn bay 2", -1, 28),
            new PlanItem("Phi long 2", -1, 29),
            new PlanItem("Quỷ bay 2", -1, 30),
            new PlanItem("Không tặc", 29, 31),
            new PlanItem("Quỷ đầu to", 33, 32),
            new PlanItem("Quỷ địa ngục", 37, 33),
            new PlanItem("Lính độc nhãn", -1, 34),
            new PlanItem("Lính độc nhãn", -1, 35),
            new PlanItem("Sói xám", -1, 36),
            new PlanItem("Robot bay", -1,37),
            new PlanItem("Robot thép", -1, 38),
            new PlanItem("Nappa", 68, 39),
            new PlanItem("Soldier", 70, 40),
            new PlanItem("Appule", 71, 41),
            new PlanItem("Raspberry", 71, 42),
            new PlanItem("Thằn lằn xanh", 72, 43),
            new PlanItem("Quỷ đầu nhọn", 64, 44),
            new PlanItem("Quỷ đầu vàng", 63, 45),
            new PlanItem("Quỷ da tím", 66, 46),
            new PlanItem("Quỷ già", 67, 47),
            new PlanItem("Cá sấu", 73, 48),
            new PlanItem("Dơi da xanh", 67,49),
            new PlanItem("Quỷ chim", 81, 50),
            new PlanItem("Lính đầu trọc", 74, 51),
            new PlanItem("Lính tai dài", 76, 52),
            new PlanItem("Lính vũ trụ", 77, 53),
            new PlanItem("Khỉ lông đen", 82, 54),
            new PlanItem("Khỉ giáp sắt", 83, 55),
            new PlanItem("Khỉ lông đỏ", 79, 56),
            new PlanItem("Khỉ lông vàng", 80, 57),
            new PlanItem("Xên con cấp 1", 92, 58),
            new PlanItem("Xên con cấp 2", 93, 59),
            new PlanItem("Xên con cấp 3", 94, 60),
            new PlanItem("Xên con cấp 4", 96, 61),
            new PlanItem("Xên con cấp 5", 97, 62),
            new PlanItem("Xên con cấp 6", 98, 63),
            new PlanItem("Xên con cấp 7", 99, 64),
            new PlanItem("Xên con cấp 8", 100, 65),
            new PlanItem("Tai tím", 106, 66),
            new PlanItem("Abo", 107, 67),
            new PlanItem("Kado", 109, 68),
            new PlanItem("Da xanh", 110, 69),
            new PlanItem("Hirudegarn", -1, 70),
            new PlanItem("Vua Bạch Tuộc", -1, 71),
            new PlanItem("Rôbốt bảo vệ", -1, 72),
            new PlanItem("Kawazu", -1, 73),
            new PlanItem("Kinkarn", -1, 74),
            new PlanItem("Arbee", -1, 75),
            new PlanItem("Cỗ máy hủy diệt", -1, 76),
            new PlanItem("Gấu tướng cướp", -1,77),
            new PlanItem("Khỉ lông xanh", 155,78),
            new PlanItem("Taburine Đỏ", 155,79),
            new PlanItem("Cabira", -1,80),
            new PlanItem("Tobi", -1,81),
            new PlanItem("Voi Chín Ngà",-1,82),
            new PlanItem("Gà Chín Cựa",-1,83),
            new PlanItem("Ngựa Chín Lmao",-1,84),
            new PlanItem("Piano", -1,85),
            new PlanItem("Ếch mặt đỏ" ,166,86),
            new PlanItem("Jinai", 166,87),
            new PlanItem("Quỷ đỏ", -1,88),
            new PlanItem("Quỷ xanh", -1,89),
            new PlanItem("Quỷ xanh lá",-1,90),
            new PlanItem("Quỷ vàng",-1,91),
            new PlanItem("Godzilla",-1,92),
            new PlanItem("Kong",-1,93),
            new PlanItem("Máy đo sức mạnh",42,94)
        };
        // Set once here.
        mapLoaded = true;
        // The two reply texts are set before loadSettings() runs, so they are ready for any check
        // made there.
        lastReply = "thời gian nhận nhiệm vụ";
        lastReply2 = "đã hết nhiệm vụ cho hôm nay, hãy chờ đến ngày mai";
        // loadSettings runs last so stored values replace the defaults above. It is also the only
        // place the constructor gives difficulty a value, which onMessage case 2 needs, because it
        // calls equals on that field.
        loadSettings();
    }

    // ==============================
    // SINGLETON PATTERN
    // ==============================
    public static QuestBot getInstance() {
        // The outer check skips locking once the bot exists. The inner check stops two threads
        // that both saw null from each building a bot.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new QuestBot();
                }
            }
        }
        return instance;
    }

    // ==============================
    // STEP - Vòng lặp chính
    // ==============================
    public void step() {
        // Chỉ chạy state machine khi bot bật và không ở chế độ auto PvP
        if (!active || autoPvPEnabled) {
            // Any progress is dropped while the bot is off or auto PvP is on. After that, only
            // startQuest (through onMessage case 1) sets a working state again.
            state = State.Idle;
            return;
        }
        runStateMachine();
    }

    // ==============================
    // BIẾN TRẠNG THÁI
    // ==============================
    // ==== BOT RUN/PAUSE ====
    public boolean active        = false;

    // ==============================
    // CÁC MỐC / THAM SỐ HÀNH VI
    // ==============================
    public boolean autoPvPEnabled = false;

    public boolean autoActionsEnabled;
    public boolean hasTarget;
    public int difficultyIndex;

    private long startTime = 0L;
    private long delayMs = 0L;

    private int goldMapId;

    /**
     * Each call returns at once until delayMs has passed since startTime. For example,
     * setDelay(1200) at time 10000 makes every call before 11200 return without acting. States
     * that must wait for the world re-check on later calls rather than blocking.
     */
    private void runStateMachine() {
        long now = System.currentTimeMillis();

        // startTime is 0 only before the first setDelay, so the very first call starts the window
        // at the current time.
        if (startTime == 0) startTime = now;
        if (now - startTime < delayMs) return;
        // Counted only on calls that pass the gate. PvP_Execute acts only when this tick is a
        // multiple of 5.
        main.GameLoop.tick++;

        switch (state) {

            // Once the player is on map 47 and has stopped travelling, the bot moves on after 150
            // ms. Elsewhere, travel is started only when none is in progress, so repeated calls do
            // not restart the trip.
            case NavigateToMap:
                if (DeviceInfo.mapId == 47) {
                    if (!MapController.isTravelling()) {
                        setStateAfter(State.TeleConfirmNV, 150);
                    } else {
                        setDelay(1000);
                    }
                } else {
                    if (!MapController.isTravelling()) {
                        MapController.travelTo(47);
                    }
                }
                break;

            case TeleConfirmNV:
                ChatService.getInstance().talkToNpc(17);
                // The currently selected difficulty string is one of the queued menu texts, so the
                // choice from onMessage case 2 reaches the NPC dialogue here.
                ChatService.getInstance().queueMenuTexts((short) 17, "nhiệm vụ hàng ngày", this.difficulty, "", "", "chi tiết nhiệm vụ", "", "", "nhận thưởng");
                setStateAfter(State.TeleConfirmNV_Wait, 150);
                break;

            case TeleConfirmNV_Wait:
                // Waits, re-checking on every call, until ChatService has no menu pending; then it
                // allows 1 s before asking for a quest again.
                if (!ChatService.getInstance().menuPending) {
                    setStateAfter(State.WaitForSignal, 1000);
                }
                break;

            case WaitForSignal:
                // Stops asking once onChatMessage sets taskReplyReceived, or once any task has
                // started or been accepted; until then each round resends the same menu.
                if (!taskReplyReceived && !autoTaskAccepted && !pvpTaskStarted && !taskStarted) {
                    ChatService.getInstance().talkToNpc(17);
                    ChatService.getInstance().queueMenuTexts((short) 17, "nhiệm vụ hàng ngày", this.difficulty, "", "", "chi tiết nhiệm vụ", "", "", "nhận thưởng");
                    setStateAfter(State.WaitForSignal_retry, 200);
                }
                break;

            case WaitForSignal_retry:
                if (!ChatService.getInstance().menuPending) {
                    // One retry round is therefore 200 ms, the wait for the menu to finish, then
                    // 1700 ms.
                    setStateAfter(State.WaitForSignal, 1700);
                }
                break;

            case CompleteTask:
                // claimReward acts only when taskCompleted is true, but the state moves to
                // DoneNV_Navigate with no delay either way.
                claimReward();
                setStateAfter(State.DoneNV_Navigate, 0);
                break;

            case HuyNV_Confirm:
                ChatService.getInstance().talkToNpc(17);
                // Queues only the daily-quest entry and the cancel entry, then allows 1700 ms
                // before checking whether the menu finished.
                ChatService.getInstance().queueMenuTexts((short) 17, "nhiệm vụ hàng ngày", "hủy nhiệm vụ");
                setStateAfter(State.HuyNV_Wait, 1700);
                break;

            case HuyNV_Wait:
                if (!ChatService.getInstance().menuPending) {
                    // A new quest is requested right away by returning to NavigateToMap with no
                    // delay.
                    cancelledCount++;
                    Console.info.show(String.format(
                            "Đã hủy NV - Tổng: %d hoàn thành, %d hủy", completedCount, cancelledCount), 0);
                    setStateAfter(State.NavigateToMap, 0);
                }
                break;

            case DoneNV_Navigate:
                // While the player is dead, the bot returns home and retries every retryDelayMs
                // (500 ms) instead of travelling.
                if (MobSkin.isDead) { ChatService.getInstance().returnHome(); setDelay(retryDelayMs); break; }
                if (DeviceInfo.mapId != 47) {
                    if (!MapController.isTravelling()) {
                        MapController.travelTo(47);
                    }
                    // While the player is away from map 47, the bot checks again every 1200 ms
                    // whether or not a trip is running.
                    setDelay(1200);
                    break;
                }
                if (!MapController.isTravelling()) {
                    ChatService.getInstance().talkToNpc(17);
                    ChatService.getInstance().queueMenuTexts((short) 17, "nhiệm vụ hàng ngày", "nhận thưởng");
                    setStateAfter(State.DoneNV_Wait, 150);
                }
                break;

            case DoneNV_Wait:
                if (!ChatService.getInstance().menuPending) {
                    // Clears every task flag so the next WaitForSignal round can accept a new
                    // offer. Clearing taskCompleted also keeps the wait states from jumping back
                    // to CompleteTask.
                    taskStarted = false;
                    pvpTaskStarted = false;
                    autoTaskAccepted = false;
                    TrainPlace.getInstance().active = false;
                    taskCompleted = false;
                    taskReplyReceived = false;
                    completedCount++;
                    Console.info.show(String.format("Hoàn thành NV #%d", completedCount), 0);
                    setStateAfter(State.NavigateToMap, 0);
                }
                break;

            case TrainQuai_WaitNameMap:
                // There is no delay or state change here, so the check repeats on every call until
                // searchMap runs.
                if (lastMessage != null && !lastMessage.isEmpty()) searchMap();
                break;

            case TrainQuai_Navigate:
                // mobMapId and mobTemplateId are set by searchMap from the matched questMobs
                // entry.
                if (DeviceInfo.mapId != mobMapId) {
                    if (!MapController.isTravelling()) {
                        MapController.travelTo(mobMapId);
                    }
                    setDelay(1000); break;
                }
                if (!MapController.isTravelling()) {
                    // getZone returns zone, the zone chosen in the menu, used here as the zone to switch
                    // to.
                    int targetZone = getZone();
                    // After a zone change the bot waits zoneDelayMs (1200 ms). Execute starts only
                    // when both the map and the zone match.
                    if (DeviceInfo.zoneId != targetZone) { ChatService.getInstance().changeZone(targetZone); setDelay(zoneDelayMs); }
                    else setStateAfter(State.TrainQuai_Execute, 0);
                }
                break;

            case TrainQuai_Execute:
                // TrainPlace is pinned to the current map and zone, then MapNavigator gets message
                // 1 with the mob template id to train on.
                TrainPlace.getInstance().active = true;
                TrainPlace.getInstance().mapId = DeviceInfo.mapId;
                TrainPlace.getInstance().zoneId = DeviceInfo.zoneId;
                MapNavigator.getInstance().onMessage(1, Integer.valueOf(mobTemplateId));
                setStateAfter(State.TrainQuai_Wait, 1200);
                break;

            case TrainQuai_Wait:
                // The only way out of this state is taskCompleted, which onChatMessage sets from
                // the completion text.
                if (taskCompleted) { setStateAfter(State.CompleteTask, 0); actionLabel = "Nhận thưởng"; }
                break;

            case TrainVang_Navigate:
                if (DeviceInfo.mapId != goldMapId) {
                    if (!MapController.isTravelling()) {
                        MapController.travelTo(goldMapId);
                    }
                    setDelay(1000); break;
                }
                if (!MapController.isTravelling()) {
                    // maps 10, 68 and 77 are always farmed in zone 1
                    int targetZone = (goldMapId == 10 || goldMapId == 68 || goldMapId == 77) ? 1 : getZone();
                    if (DeviceInfo.zoneId != targetZone) { ChatService.getInstance().changeZone(targetZone); setDelay(zoneDelayMs); }
                    else setStateAfter(State.TrainVang_Execute, 0);
                }
                break;

            case TrainVang_Execute: {
                TrainPlace.getInstance().active = true;
                TrainPlace.getInstance().mapId = DeviceInfo.mapId;
                TrainPlace.getInstance().zoneId = DeviceInfo.zoneId;
                // Gold farming switches PlayerState on and home-map collection off. claimReward
                // and switching the bot off undo both.
                PlayerState.getInstance().active = true;
                MapController.collectOnHomeMaps = false;
                // Example: goldMapId 77 sends MapNavigator message 1 with 53, and 68 sends message
                // 1 with 39; these are the template ids the mob table lists for maps 77 and 68.
                // Any other map sends message 2 with null.
                int targetId = (goldMapId == 77) ? 53 : ((goldMapId == 68) ? 39 : -1);
                MapNavigator.getInstance().onMessage(targetId != -1 ? 1 : 2, targetId == -1 ? null : Integer.valueOf(targetId));
                setStateAfter(State.TrainVang_Wait, 1200);
                break;
            }

            case TrainVang_Wait:
                if (taskCompleted) { setStateAfter(State.CompleteTask, 0); actionLabel = "Nhận thưởng"; }
                break;

            case PvP_Navigate: {
                // No delay is set while the player is dead, so this check repeats on every call.
                if (MobSkin.isDead) break;
                // The field is chosen by pvpTaskStarted: pvpMapId when it is set, goldPvpMapId
                // otherwise. The chosen value is compared against mapId, not zoneId.
                int pvpMap = pvpTaskStarted ? pvpMapId : goldPvpMapId;
                if (DeviceInfo.mapId != pvpMap) {
                    if (!MapController.isTravelling()) {
                        MapController.travelTo(pvpMap);
                    }
                    setDelay(1000); break;
                }
                if (!MapController.isTravelling()) {
                    // PvP always uses the menu zone; it has no per-map exception like gold
                    // farming.
                    int targetZone = getZone();
                    if (DeviceInfo.zoneId != targetZone) { ChatService.getInstance().changeZone(targetZone); setDelay(zoneDelayMs); }
                    else {
                        TrainPlace.getInstance().active = true;
                        TrainPlace.getInstance().mapId = DeviceInfo.mapId;
                        TrainPlace.getInstance().zoneId = DeviceInfo.zoneId;
                        setStateAfter(State.PvP_Execute, 0);
                    }
                }
                break;
            }

            case PvP_Execute: {
                // PvpSwitch is turned off before control passes to CompleteTask, so it stops on
                // completion.
                if (taskCompleted) { PvpSwitch.getInstance().active = false; setStateAfter(State.CompleteTask, 0); actionLabel = "Nhận thưởng"; break; }
                // Work is done only on every fifth passing tick and only while the player is
                // alive; other passes wait retryDelayMs (500 ms).
                if (!MobSkin.isDead && (main.GameLoop.tick % 5 == 0)) {
                    int pvpMap = pvpTaskStarted ? pvpMapId : goldPvpMapId;
                    if (DeviceInfo.mapId != pvpMap) { setDelay(navigateTimeoutMs); break; }
                    if (DeviceInfo.zoneId != getZone()) {
                        ChatService.getInstance().changeZone(getZone()); setDelay(zoneDelayMs); break;
                    }
                    // scanTasks itself changes the state, to LumVang_Wait when it finds NPCs and
                    // to PvP_Execute when it does not; the delays set below replace the one it
                    // chose.
                    performAutoActions();
                    // With a target, the state is rechecked after 1 s. Without one, PvpSwitch is
                    // switched on and the 3000 ms delay replaces the 100 ms one.
                    setDelay(hasTarget ? 1000 : 100);
                    if (!hasTarget) { PvpSwitch.getInstance().active = true; setDelay(pvpWaitDelayMs); }
                } else setDelay(retryDelayMs);
                break;
            }

            case LumVang_Wait:
                // Re-scans on every pass. While matching NPCs remain, the bot stays here with a
                // 500 ms delay; once none are left it returns to PvP_Execute with no delay.
                performAutoActions();
                break;
        }
    }

    /** Đổi state ngay, đặt delay. */
    private void setStateAfter(State s, long wait) {
        // The state changes at once; the wait applies before the new state's first pass, through
        // the gate in runStateMachine.
        state = s;
        setDelay(wait);
    }

    private void setDelay(long ms) {
        delayMs = ms;
        // Restarts the window from now and discards any earlier delay, so when several calls
        // happen in one pass the last one wins.
        startTime = System.currentTimeMillis();
    }

    public int getZone() {
        // The shown setters keep zone between 2 and 14: menu case 10 wraps within that range and
        // loadSettings rejects values outside it.
        return zone;
    }

    /**
     * The menu cycles it through three strings, but loadSettings accepts any non-empty stored
     * string.
     */
    public String difficulty; // Mức độ hiện tại

    // ==== TRẠNG THÁI CÁC NHIỆM VỤ ====
    public boolean skipGoldTask; // Bỏ nv nhặt vàng
    public boolean skipPvpTask; // Bỏ nv pem người
    public boolean skipMobTask; // Bỏ nv pem quái
    public boolean chooseGodType; // Tự pem lụm vàng bản thân hay train quái lụm vàng
    /**
     * Default zone, used until loadSettings or menu case 10 changes it.
     */
    public int zone = 5; // Khu được chọn
    /**
     * Set by the completion chat line. Cleared by DoneNV_Wait, startQuest, switching the bot off
     * and the end-of-day reply.
     */
    public boolean taskCompleted;

    @Override
    public void onMessage(int menuId, Object object) {
        // The ids match the MenuItem ids built in showMenu; id 4 is not used there and falls to
        // default.
        switch (menuId) {
            case 1: // Bật/tắt auto chính
                // Switching on starts a quest only while dailyDone is false; otherwise active is
                // flipped straight back to false.
                this.active = !this.active;
                if (!this.active) {
                    // Switching off restores home-map collection and turns off TrainPlace,
                    // PlayerState and PvpSwitch, so nothing started by a task keeps running.
                    MapController.resetState();
                    this.pvpTaskStarted = false;
                    this.taskStarted = false;
                    this.autoTaskAccepted = false;
                    TrainPlace.getInstance().active = false;
                    this.taskCompleted = false;
                    MapController.collectOnHomeMaps = true;
                    PlayerState.getInstance().active = false;
                    PvpSwitch.getInstance().active = false;
                    state = State.Idle;
                    Console.info.show("Đã tắt Auto Bò Mộng", 0);
                } else if (!this.dailyDone) {
                    startQuest();
                    Console.info.show("Đã bật Auto Bò Mộng", 0);
                } else {
                    this.active = false;
                    Console.info.show("Đã hết nv hằng ngày =>"
                            + String.format(" [Hoàn thành: %d + Đã hủy: %d]", this.completedCount, this.cancelledCount), 0);
                }
                break;

            case 2: // đổi mức độ
                // Cycle: siêu khó, then dễ, then khó, then siêu khó again; any other stored string
                // also goes to siêu khó. This needs difficulty to be non-null.
                if (this.difficulty.equals("siêu khó")) {
                    this.difficulty = "dễ";
                } else if (this.difficulty.equals("dễ")) {
                    this.difficulty = "khó";
                } else {
                    this.difficulty = "siêu khó";
                }
                Console.info.show("Đã đổi sang mức độ " + this.difficulty, 0);
                break;

            case 3: // bỏ nhiệm vụ nhặt vàng
                this.skipGoldTask = !this.skipGoldTask;
                Console.info.show(this.skipGoldTask ? "Đã bỏ nv nhặt vàng" : "Đã bật nhận nv nhặt vàng", 0);
                break;

            case 5: // bỏ nhiệm vụ người
                this.skipPvpTask = !this.skipPvpTask;
                Console.info.show(this.skipPvpTask ? "Đã bỏ nv pem người" : "Đã bật nhận nv pem người",
                        0);
                break;

            case 6: // bỏ nhiệm vụ quái
                this.skipMobTask = !this.skipMobTask;
                Console.info.show(
                        this.skipMobTask ? "Đã bỏ nv pem quái" : "Đã bật nhận nv pem quái", 0);
                break;

            case 7: // lưu cài đặt
                // Flags are stored as 1 or 0 under these keys. loadSettings reads the same keys,
                // so renaming a key on only one side loses the saved value.
                DataStore.putValue("nextnvVang", this.skipGoldTask ? 1 : 0);
                DataStore.putValue("nextnvNguoi", this.skipPvpTask ? 1 : 0);
                DataStore.putValue("nextnvQuai", this.skipMobTask ? 1 : 0);
                DataStore.putValue("ChooseTypeGod", this.chooseGodType ? 1 : 0);
                DataStore.saveString("level", this.difficulty);
                DataStore.putValue("IdMapTrainVang", this.mapTrainId);
                DataStore.putValue("selectedZone", this.zone);
                Console.info.show("Đã lưu cài đặt", 0);
                break;

            case 8:
                this.chooseGodType = !this.chooseGodType;
                Console.info.show(
                        this.chooseGodType ? "Đã chọn tự pem lụm vàng bản thân" : "Đã chọn train quái lụm vàng", 0);
                break;

            case 9: { // nhập ID map làm nv up vàng
                // With the prefix set to "idMapVang" and this bot as the receiver, the next typed
                // line reaches the map-id branch of onCommand.
                ChatController.getInstance().chatPrefix = "idMapVang";
                ChatController.getInstance().input.label = "Nhập ID Map làm nv up vàng";
                ChatController.getInstance().open("");
                ChatController.getInstance().receiver = this;
                break;
            }
            case 10: // đổi khu, quay vòng từ 2 đến 14
                // Example: 14 becomes 15, which wraps to 2; 5 becomes 6.
                this.zone += 1;
                if (this.zone > 14) {
                    this.zone = 2;
                }
                Console.info.show("Đã đổi sang khu " + this.zone, 0);
                break;
            default:
                break;
        }

    }

   public void showMenu() {
      MenuList menu = new MenuList();
      String mapName = "Map mặc định";
      // Example: with mapTrainId -1 and level 20, the index is 10. If an index is out of range or
      // names no map, the label stays "Map mặc định".
      int mapIndex = this.mapTrainId != -1 ? this.mapTrainId : this.getLevelCode();
      if (mapIndex >= 0 && mapIndex < DeviceInfo.mapNames.length && DeviceInfo.mapNames[mapIndex] != null) {
         mapName = DeviceInfo.mapNames[mapIndex];
      }

      String autoLabel = this.active ? "Bật" : "Tắt";
      // The third argument is the menu id that onMessage receives when the item is picked.
      menu.addElement(new MenuItem("Auto Bò Mộng\n" + autoLabel, this, 1, null));
      menu.addElement(new MenuItem("Độ khó\n" + this.difficulty, this, 2, null));
      menu.addElement(new MenuItem((this.skipGoldTask ? "Bỏ" : "Nhận") + " NV nhặt vàng", this, 3, null));
      menu.addElement(new MenuItem((this.skipPvpTask ? "Bỏ" : "Nhận") + " NV pem người", this, 5, null));
      menu.addElement(new MenuItem((this.skipMobTask ? "Bỏ" : "Nhận") + " NV pem quái", this, 6, null));
      menu.addElement(
         new MenuItem("Loại lụm vàng\n" + (this.chooseGodType ? "Tự pem" : "Train quái"), this, 8, null)
      );
      menu.addElement(new MenuItem("Map up vàng\n" + mapName, this, 9, null));
      menu.addElement(new MenuItem("Chọn khu\nKhu " + this.zone, this, 10, null));
      menu.addElement(new MenuItem("Lưu cài đặt", this, 7, null));
      main.GameStarter.menu.show(menu);
   }

   // Default gold-farming map id, chosen by character level (and gold at high levels).
   private int getLevelCode() {
      // Example: level 21 gives 10; 22 or 23 gives 68; 24 or 25 gives 77; 26 to 32 gives 80. Level
      // 33 or more gives 155 with at least 60,000,000,000 gold and 80 otherwise.
      short level = MobSkin.player().stats.level;
      long gold = MobSkin.player().gold;
      if (level < 22) {
         return 10;
      } else {
         return level != 22 && level != 23 ? (level <= 25 ? 77 : (level >= 33 && gold >= 60000000000L ? 155 : 80)) : 68;
      }
   }

   public void loadSettings() {
      // Only a stored 1 turns a flag on; any other value leaves it off.
      this.skipGoldTask = DataStore.getInt("nextnvVang") == 1;
      this.skipPvpTask = DataStore.getInt("nextnvNguoi") == 1;
      this.skipMobTask = DataStore.getInt("nextnvQuai") == 1;
      this.chooseGodType = DataStore.getInt("ChooseTypeGod") == 1;
      String s = DataStore.loadString("level");
      // A missing or empty stored level falls back to "siêu khó".
      if (s != null && !s.isEmpty()) {
         this.difficulty = s;
      } else {
         this.difficulty = "siêu khó";
      }

      this.mapTrainId = DataStore.getInt("IdMapTrainVang");
      // A stored 0 is read back as -1, the no-choice value.
      if (this.mapTrainId == 0) {
         this.mapTrainId = -1;
      }

      int i = DataStore.getInt("selectedZone");
      // A stored zone outside 2 to 14 falls back to 5.
      if (i >= 2 && i <= 14) {
         this.zone = i;
      } else {
         this.zone = 5;
      }
   }

    public boolean autoMode;
    public String messageText;
    public String actionLabel;        // Nhãn hiện trạng hành động
    private int mobMapId;             // Giá trị đầu tách từ kết quả matchTaskKey
    private int mobTemplateId;        // Giá trị thứ hai tách từ kết quả matchTaskKey
    /**
     * Set when either NPC reply arrives; it stops WaitForSignal from resending the menu.
     */
    public boolean taskReplyReceived;
    // Map & message
    public String lastMessage;        // Tin nhắn dùng để tìm map quái

    // BẮT ĐẦU bot: đặt lại các cờ rồi chuyển sang đi nhận NV
    public void startQuest() {
        // Clears the same task flags and switches as turning the bot off, then starts from
        // NavigateToMap instead of Idle.
        this.pvpTaskStarted = false;
        this.autoTaskAccepted = false;
        this.taskStarted = false;
        TrainPlace.getInstance().active = false;
        this.taskCompleted = false;
        this.taskReplyReceived = false;

        MapController.collectOnHomeMaps = true;
        PlayerState.getInstance().active = false;
        PvpSwitch.getInstance().active = false;

        // Zero delay, so the next runStateMachine call starts travelling at once.
        this.setStateAfter(State.NavigateToMap, 0L);
        this.actionLabel = "nhận nv";
    }

    // PHÂN LOẠI NHIỆM VỤ: Xác định loại NV dựa vào nội dung tin nhắn
    // PARAM: text = tin nhắn nhiệm vụ
    // RETURN: 0=địa điểm, 1=vàng, 2=người, 3=ăn trộm, 4=khác
    public int classifyTask(String text) {
        String msg = text;
        // The first match wins, so text containing both "địa điểm" and "vàng" is classed 0.
        if (msg.contains("địa điểm")) return 0;
        if (msg.contains("vàng")) return 1;
        if (msg.contains("người")) return 2;
        if (msg.contains("ăn trộm")) return 3;
        return 4;
    }

    /**
     * Takes a String, so it is a separate overload from the static getInstance(); it only passes
     * the text on to classifyTask.
     */
    private int getInstance(String text) { return classifyTask(text); }

    // HỦY NHIỆM VỤ: Chuyển sang trạng thái hủy sau 150ms
    public void stopTask() { cancelTask(); }

    public void cancelTask() {
        // Waits 150 ms before HuyNV_Confirm sends the cancel menu.
        this.setStateAfter(State.HuyNV_Confirm, 150L);
    }

    // NHẬN THƯỞNG: đặt lại các cờ rồi chuyển sang về nộp NV
    public void claimReward() {
        // Nothing happens unless taskCompleted is set.
        if (taskCompleted) {
            // Undoes the gold-farming and PvP switches so they stop before the reward is claimed.
            if (PlayerState.getInstance().active) PlayerState.getInstance().active = false;
            if (!MapController.collectOnHomeMaps) MapController.collectOnHomeMaps = true;
            TrainPlace.getInstance().active = false;
            PvpSwitch.getInstance().active = false;
            this.taskReplyReceived = false;

            // MapNavigator gets message 5 with no argument. When called from CompleteTask, that
            // case then sets DoneNV_Navigate again with zero delay.
            MapNavigator.getInstance().onMessage(5, null);
            this.setStateAfter(State.DoneNV_Navigate, 0L);
            this.actionLabel = "Nhận thưởng";
        }
    }

    // Tìm map quái từ lastMessage; chưa có tin nhắn thì chờ tên map
    public void searchMap() {
        // Set before lastMessage is checked, so even the waiting path stops WaitForSignal retries
        // and blocks a gold task from starting.
        this.taskStarted = true;
        if (this.lastMessage != null && !this.lastMessage.isEmpty()) {
            String key = matchTaskKey(this.lastMessage);
            // A map of -1 (no name matched, or the mob has no map) turns the bot off and leaves it Idle.
            if (key.startsWith("-1|")) {
                this.showMessage("Lỗi tìm map quái");
                return;
            }
            // split takes a regex, so the pipe is escaped; "12|34" gives mobMapId 12 and mobTemplateId 34.
            String[] parts = key.split("\\|");
            // Both parts come from ints joined in resolveMap, so they parse.
            this.mobMapId = Integer.parseInt(parts[0]);
            this.mobTemplateId = Integer.parseInt(parts[1]);
            this.setStateAfter(State.TrainQuai_Navigate, 0L);
        } else {
            // After 1 s, TrainQuai_WaitNameMap calls this again as soon as lastMessage is
            // non-empty.
            this.setStateAfter(State.TrainQuai_WaitNameMap, 1000L);
        }
    }

    // HIỂN THỊ THÔNG BÁO LỖI: Tắt bot và hiện tin nhắn
    // PARAM: text = nội dung thông báo
    private void showMessage(String text) {
        // Only active, taskStarted and state are reset; other switches keep their values.
        this.active = false;
        this.taskStarted = false;
        Console.info.show(text, 0);
        this.state = State.Idle;
    }

    /**
     * Template ids that scanTasks looks for among nearby NPCs.
     */
    private static final int NPC_BACHTUOC = 76;
    private static final int NPC_LANHVUONG = 188;
    private static final int NPC_KED = 189;
    private static final int NPC_BAOVE = 190;

    /**
     * Added to the session's progress to get the PvP map id; for example, progress 3 gives map 45.
     */
    public static final int LEN_LOI = 42;

    private int goldPvpMapId;

    private int pvpMapId;

    private String matchTaskKey(String text) { return resolveMap(text); }

    // The longest mob name contained in the text wins; returns "mapId|templateId", or "-1|-1" if none matches.
    public String resolveMap(String text) {
        if (text != null && !text.isEmpty()) {
            String result = "-1|-1";
            int bestLength = -1;
            // Both sides are lowercased and trimmed. For example, text containing "khủng long mẹ"
            // matches both "khủng long" and "khủng long mẹ", and the longer name gives "2|4".
            String query = text.toLowerCase().trim();
            for (PlanItem entry : questMobs) {
                String candidate = entry.name.toLowerCase().trim();
                // Strict > keeps the earlier questMobs entry when two names tie in length; for
                // text "north cave 2" with names "cave" and "north cave", "north cave" wins.
                if (query.contains(candidate) && candidate.length() > bestLength) {
                    bestLength = candidate.length();
                    result = entry.mapId + "|" + entry.templateId;
                }
            }
            return result;
        }
        // Null or empty text gives "-1|-1", which searchMap treats as an error and stops the bot.
        return "-1|-1";
    }

    public void startPvP() {
        // Makes the PvP states use pvpMapId; resumePvP leaves this false so they use goldPvpMapId.
        pvpTaskStarted = true;
        PlayerFlags.isGuarding = false;
        pvpMapId = GameSession.getState().progress + LEN_LOI;
        setStateAfter(State.PvP_Navigate, 0L);
    }

    public void startTrainVang() {
        taskStarted = true;
        // goldMapId is fixed when the task starts, so a later change to mapTrainId affects only
        // the next task.
        goldMapId = (mapTrainId != -1) ? mapTrainId : getLevelCode();
        setStateAfter(State.TrainVang_Navigate, 0L);
    }

    public void resumePvP() {
        // Marks a normal task rather than a PvP task, so the PvP states read goldPvpMapId;
        // onChatMessage uses this path for gold tasks when chooseGodType is on.
        taskStarted = true;
        PlayerFlags.isGuarding = false;
        goldPvpMapId = GameSession.getState().progress + LEN_LOI;
        setStateAfter(State.PvP_Navigate, 0L);
    }

    public void performAutoActions() { scanTasks(); }

    public void scanTasks() {
        // In monitor mode this returns early, leaving both hasTarget and the current state as
        // they were.
        if (GameSession.getState().monitor) return;
        boolean found = false;
        // Every matching NPC gets the cursor moved to it and a click, not only the first one
        // found.
        for (int i = 0; i < Registry.npcs.size(); i++) {
            CacheNode npc = (CacheNode) Registry.npcs.elementAt(i);
            // An NPC counts only if its type equals the session's targetType and its template is
            // one of the four listed.
            if (npc != null && npc.type == GameSession.getState().targetType
                    && (npc.templateId == NPC_BACHTUOC || npc.templateId == NPC_LANHVUONG
                        || npc.templateId == NPC_KED || npc.templateId == NPC_BAOVE)) {
                found = true;
                Cursor.setPosition(npc.x, npc.y);
                ChatService.getInstance().clickNpc(npc.id);
            }
        }
        // The state change below depends on this pass alone: one matching NPC is enough to go to
        // LumVang_Wait.
        hasTarget = found;
        if (found) setStateAfter(State.LumVang_Wait, 500L);
        else       setStateAfter(State.PvP_Execute, 0L);
    }

    // Core flags
    public String arenaWaveMode;
    // Task flags
    public boolean skipTrainVang;
    public boolean dailyDone;

    //tìm loại quái
    public void pickItem() {

        int[] monsterPriority = {
                0, 2, 4, 17
        };

        BitStepDecoder selectedInstance = null;

        // Walks Registry.entries in order, not in the order of monsterPriority.
        for (BitStepDecoder inst : (java.util.List<BitStepDecoder>) Registry.entries) {
            if (inst == null) continue;

            boolean inList = false;
            for (int t : monsterPriority) {
                if (inst.templateId == t) { inList = true; break; }
            }
            if (!inList) continue;

            // Type 17 takes precedence over the other listed types
            if (selectedInstance == null || inst.templateId == 17) {
                selectedInstance = inst;
                if (inst.templateId == 17) break;
            }
        }

        if (selectedInstance != null) {
            // The selection is queued only when it differs from the player's current target, so
            // the current target is not queued again.
            if (selectedInstance != MobSkin.player().currentTarget) {
                Messenger.getTaskQueue().add(selectedInstance, true);
            }
        }
    }

    // Event listeners
    public void onChatMessage(String message) {
        if (!active) return;

        // Double spaces are halved in a single pass, so three spaces become two, not one;
        // lowercasing lets the fixed phrases match any case.
        String norm = message.replace("  ", " ").toLowerCase().trim();

        // Quest completed message
        if (norm.contains("nhiệm vụ đã hoàn thành nói chuyện với bò mộng để nhận thưởng") && !taskCompleted) {
            // The flag guard keeps a repeated completion line from restarting CompleteTask.
            taskCompleted = true;
            setStateAfter(State.CompleteTask, 0L);
        }
        else if (norm.contains(lastReply.toLowerCase())) {
            taskReplyReceived = true;
            // Dispatches on the task type found in the normalized text.
            switch (getInstance(norm)) {
                case 0:
                    // An accepted location task with skipMobTask off does nothing here; with
                    // skipMobTask on, the task is cancelled.
                    if (!autoTaskAccepted && !skipMobTask) {
                        extractLocation(norm);
                        searchMap();
                    } else if (skipMobTask) {
                        stopTask();
                    }
                    break;
                case 1: // Train Vàng
                    if (!taskStarted && !skipGoldTask) {
                        // chooseGodType picks PvP gold farming (resumePvP) over map farming
                        // (startTrainVang).
                        if (chooseGodType) {
                            resumePvP();
                            break;
                        }
                        startTrainVang();
                    } else if (skipGoldTask) {
                        stopTask();
                    }
                    break;
                case 2: // PvP
                    if (!pvpTaskStarted && !skipPvpTask) {
                        startPvP();
                    } else if (skipPvpTask) {
                        stopTask();
                    }
                    break;
                default:
                    // Types 3 and 4, and any unmatched text, are always cancelled.
                    stopTask();
                    break;
            }
        }
        // Hết nhiệm vụ hàng ngày
        else if (norm.contains(lastReply2.toLowerCase())) {
            taskReplyReceived = true;
            // dailyDone blocks menu case 1 from switching the bot back on.
            dailyDone = true;
            active = false;
            taskCompleted = false;
            MapController.collectOnHomeMaps = true;
            state = State.Idle;
            Console.info.show("Đã hết nhiệm vụ hàng ngày", 0);
        }
    }

    // Task control
    private void extractLocation(String message) {

        if (message.contains("hạ") && message.contains("địa điểm")) {
            // Example: with "hạ" at index 5 and "địa điểm" at 30, the kept text is substring(0,
            // 37), clamped to the message length.
            int start = message.indexOf("hạ");
            int end = message.indexOf("địa điểm");
            // Only when "hạ" comes before "địa điểm"; otherwise lastMessage keeps its previous
            // value.
            if (start != -1 && end != -1 && start < end) {

                int extractedStart = Math.max(0, start - 10);
                int extractedEnd = Math.min(message.length(), end + 7);
                this.lastMessage = message.substring(extractedStart, extractedEnd).trim();

            }
        }
    }

    public int cellPadding;
    private int counter;

    /**
     * Handles chat input; under the "idMapVang" prefix it sets the map id used for gold farming.
     */
    @Override
    public void onInput(String text, String prompt) { onCommand(text, prompt); }

    public void onCommand(String key, String arg) {
        // An empty key, or no text in the input box, resets the chat state and returns.
        if (key == null || key.isEmpty() || ChatController.getInstance().input.getText() == null) {
            clearChatState();
            return;
        }

        // Menu case 9 sets this prefix before opening the input.
        if (ChatController.getInstance().chatPrefix.equals("idMapVang")) {
            if (key.trim().isEmpty()) {
                Console.info.show("Nhập đi chứ!", 0);
                return;
            }

            // Non-numeric text makes Integer.parseInt throw NumberFormatException, which leaves
            // onCommand before clearChatState runs.
            int id = Integer.parseInt(key.trim());
            // The bounds check must come before indexing mapNames; mapTrainId changes only for an
            // existing, non-null map entry.
            if (id >= 0
                && id < DeviceInfo.mapNames.length
                && DeviceInfo.mapNames[id] != null) {
                mapTrainId = id;
                Console.info.show("Đã đổi map up vàng thành " + DeviceInfo.mapNames[mapTrainId], 0);
            } else {
                Console.info.show("Id Map up vàng không tồn tại!", 0);
            }
            clearChatState();
        } else {
            // Any other prefix forwards the text as chat and keeps the current prefix and
            // receiver.
            ChatService.getInstance().sendChat(key);
            ChatController.getInstance().waiting = false;
        }
    }

    @Override
    public void onCancel() {
        // Cancelling removes the centre button and clears waiting, but leaves the prefix and
        // receiver set.
        ChatController.getInstance().centreButton = null;
        ChatController.getInstance().waiting = false;
    }

    private void clearChatState() {
        // Restores the default chat prefix and label and detaches this bot, so later input no
        // longer reaches onCommand's map-id branch.
        ChatController.getInstance().chatPrefix = "Chat";
        ChatController.getInstance().input.label = "chat";
        ChatController.getInstance().waiting = false;
        ChatController.getInstance().receiver = null;
    }
}
