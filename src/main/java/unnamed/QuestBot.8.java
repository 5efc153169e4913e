package unnamed;

public class QuestBot implements Tickable, EventSink {
    private static final int NPC_BACHTUOC = 76;
    private static final int NPC_LANHVUONG = 188;
    private static final int NPC_KED = 189;
    private static final int NPC_BAOVE = 190;

    public static final int LEN_LOI = 42;

    private int stepIndex;

    public int mapTrainId;

    public boolean autoSwitchEnabled;
    public boolean autoGoldEnabled;
    public boolean autoRepair;

    public boolean dungeonDone;
    public boolean chooseGodType;

    public boolean lumVangFound;

    private int taskIndex;

    private int pendingSteps;

    public String actionLabel;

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
        LumVang_Wait
    }

    // The longest known map name contained in the text wins; returns "mapId|zoneId", or "-1|-1" if none matches.
    public String resolveMap(String text) {
        if (text != null && !text.isEmpty()) {
            String result = "-1|-1";
            int bestLength = -1;
            String query = text.toLowerCase().trim();
            for (MapInfo entry : knownMaps) {
                String candidate = entry.name.toLowerCase().trim();
                // Strict > keeps the earlier knownMaps entry when two names tie in length; for
                // text "north cave 2" with names "cave" and "north cave", "north cave" wins.
                if (query.contains(candidate) && candidate.length() > bestLength) {
                    bestLength = candidate.length();
                    result = entry.mapId + "|" + entry.zoneId;
                }
            }
            return result;
        }
        // Null or empty text gets the same "-1|-1" as text with no match.
        return "-1|-1";
    }

    public void startPvP() {
        autoGoldEnabled = true;
        PlayerFlags.isGuarding = false;
        // LEN_LOI is added to the current progress, so progress 10 gives 52.
        pendingSteps = GameSession.getState().progress + LEN_LOI;
        setStateAfter(SettingsRecord.PvP_Navigate, 0L);
    }

    public void startTrainVang() {
        autoRepair = true;
        // A mapTrainId of -1 means no map was chosen, so the level code is used instead.
        stepIndex = (mapTrainId != -1) ? mapTrainId : getLevelCode();
        setStateAfter(SettingsRecord.TrainVang_Navigate, 0L);
    }

    public void resumePvP() {
        autoRepair = true;
        PlayerFlags.isGuarding = false;
        taskIndex = GameSession.getState().progress + LEN_LOI;
        setStateAfter(SettingsRecord.PvP_Navigate, 0L);
    }

    public void scanTasks() {
        // In monitor mode this returns early, leaving both lumVangFound and the current state as
        // they were.
        if (GameSession.getState().monitor) return;
        boolean found = false;
        for (int i = 0; i < Registry.entries.size(); i++) {
            AuraSprite npc = (AuraSprite) Registry.entries.elementAt(i);
            if (npc != null && npc.type == GameSession.getState().targetType
                    && (npc.sprite.code == NPC_BACHTUOC || npc.sprite.code == NPC_LANHVUONG
                        || npc.sprite.code == NPC_KED || npc.sprite.code == NPC_BAOVE)) {
                found = true;
                Cursor.setPosition(npc.x, npc.y);
                // Every matching NPC is clicked, not just the first one.
                PacketSender.getInstance().send(npc.width);
            }
        }
        // This is overwritten on each scan, so it is false again when no NPC matches.
        lumVangFound = found;
        if (found) setStateAfter(SettingsRecord.LumVang_Wait, 500L);
        else       setStateAfter(SettingsRecord.PvP_Execute, 0L);
    }
}
