package unnamed;

// Bot điều phối nhiệm vụ tự động qua các trạng thái của SettingsRecord
public class QuestBot implements BotCallback, Drawable {

    public boolean active;
    public boolean autoMode;
    public String messageText;
    public boolean autoRepair;
    public String lastReply;
    public boolean autoTaskAccepted;
    public boolean autoGoldEnabled;
    public String actionLabel;        // Nhãn hiện trạng hành động
    private int mapX;                 // Giá trị đầu tách từ kết quả matchTaskKey
    private int mapY;                 // Giá trị thứ hai tách từ kết quả matchTaskKey
    public boolean autoRetryEnabled;
    public boolean lumVangDone;
    public String lastMessage;        // Tin nhắn dùng để tìm map quái

    // ═══════════════════════════════════════════════
    //  Trạng thái bot
    // ═══════════════════════════════════════════════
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

    // BẮT ĐẦU bot: đặt lại các cờ rồi chuyển sang đi nhận NV
    public void startQuest() {
        this.autoGoldEnabled = false;
        this.autoTaskAccepted = false;
        this.autoRepair = false;
        TaskContext.getInstance().active = false;
        this.autoRetryEnabled = false;
        this.lumVangDone = false;

        MapController.autoSwitchEnabled = true;
        PlayerState.getInstance().active = false;
        EffectTagFormatter.getInstance().active2 = false;

        // A delay of 0 moves to NavigateToMap right after the flags above are cleared.
        this.setStateAfter(SettingsRecord.NavigateToMap, 0L);
        this.actionLabel = "nhận nv";
    }

    // PHÂN LOẠI NHIỆM VỤ: Xác định loại NV dựa vào nội dung tin nhắn
    // PARAM: text = tin nhắn nhiệm vụ
    // RETURN: 0=địa điểm, 1=vàng, 2=người, 3=ăn trộm, 4=khác
    public int classifyTask(String text) {
        String msg = text;
        // Checks run in this order and the first match wins, so text holding both "vàng" and
        // "người" returns 1; null text throws.
        if (msg.contains("địa điểm")) return 0;
        if (msg.contains("vàng")) return 1;
        if (msg.contains("người")) return 2;
        if (msg.contains("ăn trộm")) return 3;
        return 4;
    }

    // HỦY NHIỆM VỤ: Chuyển sang trạng thái hủy sau 150ms
    public void cancelTask() {
        this.setStateAfter(SettingsRecord.HuyNV_Confirm, 150L);
    }

    // NHẬN THƯỞNG: đặt lại các cờ rồi chuyển sang về nộp NV
    public void claimReward() {
        // Nothing happens unless autoRetryEnabled is set.
        if (autoRetryEnabled) {
            if (PlayerState.getInstance().active) PlayerState.getInstance().active = false;
            if (!MapController.autoSwitchEnabled) MapController.autoSwitchEnabled = true;
            TaskContext.getInstance().active = false;
            EffectTagFormatter.getInstance().active2 = false;
            this.lumVangDone = false;

            MapNavigator.getInstance().handleMessage(5, null);
            this.setStateAfter(SettingsRecord.DoneNV_Navigate, 0L);
            this.actionLabel = "Nhận thưởng";
        }
    }

    // Tìm map quái từ lastMessage; chưa có tin nhắn thì chờ tên map
    public void searchMap() {
        // Set before the lookup; showMessage clears it again when the lookup fails.
        this.autoRepair = true;
        if (this.lastMessage != null && !this.lastMessage.isEmpty()) {
            String key = matchTaskKey(this.lastMessage);
            // "-1|-1" means no map matched, so the bot is turned off and left Idle.
            if (key.equals("-1|-1")) {
                this.showMessage("Lỗi tìm map quái");
                return;
            }
            // split takes a regex, so the pipe is escaped; "12|34" gives mapX 12 and mapY 34.
            String[] parts = key.split("\\|");
            this.mapX = Integer.parseInt(parts[0]);
            this.mapY = Integer.parseInt(parts[1]);
            this.setStateAfter(SettingsRecord.TrainQuai_Navigate, 0L);
        } else {
            // A null or empty message moves to TrainQuai_WaitNameMap after 1000 ms instead.
            this.setStateAfter(SettingsRecord.TrainQuai_WaitNameMap, 1000L);
        }
    }

    // HIỂN THỊ THÔNG BÁO LỖI: Tắt bot và hiện tin nhắn
    // PARAM: text = nội dung thông báo
    private void showMessage(String text) {
        this.active = false;
        this.autoRepair = false;
        ChatBox.instance.append(text, 0);
        // Sets the state directly, without the delay that setStateAfter takes.
        this.state = SettingsRecord.Idle;
    }
}
