package unnamed;

// Quest automation bot for daily tasks

public class QuestBot implements BotCallback, Drawable {

    // ============ State Machine Config ============

    // State machine states
    public enum SettingsRecord {
        Idle,
        // NV Tele
        NavigateToMap,
        TeleConfirmNV,
        TeleConfirmNV_Wait,
        // Chờ tín hiệu
        WaitForSignal,
        WaitForSignal_retry,
        // Hoàn thành
        CompleteTask,
        // Hủy NV
        HuyNV_Confirm,
        HuyNV_Wait,
        // NV Done -> Train Quái
        DoneNV_Navigate,
        DoneNV_Wait,
        // Train Quái
        TrainQuai_WaitNameMap,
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

    // Core flags
    public boolean active;
    public String arenaWaveMode;

    // Task flags
    public boolean autoTaskAccepted;
    public boolean killMonsterTask;
    public boolean autoGoldEnabled;
    public boolean dungeonDone;
    public boolean skipTrainVang;
    public boolean dailyDone;
    public boolean autoRetryEnabled;
    public boolean autoRepair;
    public boolean nhatVang;
    public boolean chooseGodType;
    public boolean lumVangDone;


    // Chat response configs
    public String lastReply;
    public String lastReply2;

    // Map & message
    public String lastMessage;



    //tìm loại quái
    public void pickItem() {


        int[] monsterPriority = {
                0, 2, 4, 17
        };

        ItemEntry selectedInstance = null;

        for (ItemEntry inst : Messenger.entries) {
            if (inst == null) continue;


            boolean inList = false;
            for (int t : monsterPriority) {
                if (inst.template.itemId == t) { inList = true; break; }
            }
            if (!inList) continue;

            // Type 17 takes precedence over the other listed types
            if (selectedInstance == null || inst.template.itemId == 17) {
                selectedInstance = inst;
                if (inst.template.itemId == 17) break;
            }
        }

        if (selectedInstance != null) {
            // Queues only when the pick differs from the current target, so an unchanged target is
            // not queued again on each call.
            if (selectedInstance != MobSkin.getInstance().target) {
                Messenger.getTaskQueue().add(selectedInstance, true);
            }
        }
    }

    // Event listeners
    public void onChatMessage(String message) {
        if (!active) return;

        // Each pair of spaces becomes one in a single pass, so three spaces still leave two; the
        // text is lowercased so it matches the lowercased reply strings.
        String norm = message.replace("  ", " ").toLowerCase().trim();

        // Quest completed message
        if (norm.contains("nhiệm vụ đã hoàn thành nói chuyện với bò mộng để nhận thưởng") && !autoRetryEnabled) {
            autoRetryEnabled = true;
            setStateAfter(QuestBot.SettingsRecord.CompleteTask, 0L);
        }
        else if (norm.contains(lastReply.toLowerCase())) {
            lumVangDone = true;  // Flag đã lụm vàng
            switch (getInstance(norm)) {
                case 0:
                    if (!autoTaskAccepted && !killMonsterTask) {
                        extractLocation(norm);
                        searchMap();
                    } else if (killMonsterTask) {
                        stopTask();
                    }
                    break;
                case 1: // Train Vàng
                    if (!autoRepair && !nhatVang) {
                        if (chooseGodType) {
                            resumePvP();
                            // With chooseGodType set, the break skips startTrainVang and only
                            // resumes PvP.
                            break;
                        }
                        startTrainVang();
                    } else if (nhatVang) {
                        stopTask();
                    }
                    break;
                case 2: // PvP
                    if (!autoGoldEnabled && !dungeonDone) {
                        startPvP();
                    } else if (dungeonDone) {
                        stopTask();
                    }
                    break;
                default:
                    stopTask();
                    break;
            }
        }
        // Hết nhiệm vụ hàng ngày
        else if (norm.contains(lastReply2.toLowerCase())) {
            lumVangDone = true;
            dailyDone = true;
            // Clearing active makes later chat messages return at the top of this method.
            active = false;
            autoRetryEnabled = false;
            MapController.autoSwitchEnabled = true;
            main.instance.settings.getInstance();
            isReady = QuestBot.SettingsRecord.Idle;
            Messenger.chat.send("Đã hết nhiệm vụ hàng ngày", 0);
        }
    }

    // Task control
    private void extractLocation(String message) {

        if (message.contains("hạ") && message.contains("địa điểm")) {
            int start = message.indexOf("hạ");
            int end = message.indexOf("địa điểm");
            // Only first occurrences count; if "địa điểm" comes before "hạ", lastMessage keeps its
            // previous value.
            if (start != -1 && end != -1 && start < end) {

                // Window runs from 10 chars before "hạ" to 7 past the start of "địa điểm", clamped
                // to the message, e.g. start 25, end 40 gives substring(15, 47).
                int extractedStart = Math.max(0, start - 10);
                int extractedEnd = Math.min(message.length(), end + 7);
                this.lastMessage = message.substring(extractedStart, extractedEnd).trim();

            }
        }
    }
}
