package unnamed;

/**
 * QuestBot - Bot tự động hoàn thành nhiệm vụ (quest) trong game.
 */
public class QuestBot implements BotCallback, ActionHandler {

    // ==============================
    // STATE MACHINE
    // ==============================
    public enum SettingsRecord {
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
        LumVang_Wait,

    }

    // ==============================
    // SINGLETON PATTERN
    // ==============================
    private static final Object lock = new Object();

    public static QuestBot getInstance() {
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
    @Override
    public void step() {
        // Chỉ chạy state machine khi bot bật và không ở chế độ auto PvP
        if (!active || autoPvPEnabled) {
            isReady = SettingsRecord.Idle;
            return;
        }
        runStateMachine();
    }

    // ==============================
    // BIẾN TRẠNG THÁI
    // ==============================
    public boolean active        = false;
    public boolean mapLoaded     = false;
    public int      mapTrainId     = 0;

    // ==============================
    // CÁC MỐC / THAM SỐ HÀNH VI
    // ==============================
    public boolean autoPvPEnabled = false;

}
