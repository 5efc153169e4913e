package unnamed;

public class QuestBot implements BotBehavior, BotListener {
	
	private static QuestBot instance;
	/**
	 * Private and final, so no code outside this class can synchronize on this monitor.
	 */
	private static final Object lock = new Object();

	// ── State machine ──
	public enum SettingsRecord {
		/**
		 * Idle comes first and is the initial value of isReady.
		 */
		Idle, NavigateToMap, TeleConfirmNV, TeleConfirmNV_Wait,
		WaitForSignal, WaitForSignal_retry,
		CompleteTask, HuyNV_Confirm, HuyNV_Wait, DoneNV_Navigate, DoneNV_Wait,
		TrainQuai_WaitNameMap, TrainQuai_Navigate, TrainQuai_Execute, TrainQuai_Wait,
		TrainVang_Navigate, TrainVang_Execute, TrainVang_Wait,
		PvP_Navigate, PvP_Execute, LumVang_Wait
	}

	// ── Flags & Settings ──
	public SettingsRecord isReady = SettingsRecord.Idle;
	public boolean autoGoldEnabled;
	public boolean autoRepair;
	public boolean waiting, lastTime, indexB, countB;
	public String active, actionLabel, difficulty, notice, lastMessage;
	public int counterD, maxRetries, cellPadding;
	public boolean autoRetryEnabled, autoPickup, autoTaskAccepted, autoTrash, armor;
	public boolean lumVangFound, lumVangDone;
	public PlanItem[] circleRadius;
	public int MenuItem = 5;

	// ── Timers ──
	private long lastTick = 0, cacheTime = 0;
	private int lastUpdateTime, budget, pendingKeys, countC, priorityCount;

	// ── Delays ──
	private final long shortDelayMs    = 150;
	private final long mediumDelayMs   = 500;
	private final long longDelayMs     = 1000;
	private final long navigateTimeoutMs = 1700;
	private final long Burst            = 1200;
	private final long TileSection    = 3000;
	private final long remainingRows        = 500;
	private final long waitDelayMs        = 500;

}
