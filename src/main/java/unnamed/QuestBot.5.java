package unnamed;

/**
 * Bot for daily quests: handleMessage applies menu choices to the settings below and can save them
 * to DataStore.
 */
public class QuestBot implements BotCallback, Drawable {

    // ==== BOT RUN/PAUSE ====
    public boolean autoPickup; // Bật/tắt Auto Bò Mộng

    public String difficulty; // Mức độ hiện tại
    public boolean autoTaskAccepted;
    public String lastReply;
    public boolean autoRepair;
    public boolean autoGoldEnabled;

    // ==== TRẠNG THÁI CÁC NHIỆM VỤ ====
    public boolean nhatVang; // Bỏ nv nhặt vàng
    public boolean dungeonDone; // Bỏ nv pem người
    public boolean killMonsterTask; // Bỏ nv pem quái
    public boolean chooseGodType; // Tự pem lụm vàng bản thân hay train quái lụm vàng

    public int mapTrainId; // ID map làm nv up vàng
    public int completedCount; // Số nv đã hoàn thành
    public int maxRetries; // Số nv đã hủy
    public int zone = 5; // Khu được chọn
    public boolean autoRetryEnabled;
    public boolean enabledFlag; // Đã hết nv hằng ngày

    // ==== QUẢN LÝ TRẠNG THÁI NV ====
    public enum State {
        Idle, // trạng thái chờ
        NavigateToMap, // đang di chuyển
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

    @Override
    public void handleMessage(int menuId, Object object) {
        // Menu ids not listed here, including 4, fall to default and change nothing.
        switch (menuId) {
            case 1: // Bật/tắt auto chính
                // The flag is flipped first, so the branches below test the new value.
                this.autoPickup = !this.autoPickup;
                // On switch-off every sub-mode and controller flag is cleared and the state
                // returns to Idle, so nothing keeps running.
                if (!this.autoPickup) {
                    mapController.buildMenu();
                    this.autoGoldEnabled = false;
                    this.autoRepair = false;
                    this.autoTaskAccepted = false;
                    taskState.getInstance().enabled = false;
                    this.autoRetryEnabled = false;
                    mapController.mapLoaded = true;
                    FarmController.getInstance().running = false;
                    CombatController.getInstance().active = false;
                    currentState = State.Idle;
                    chatPanel.messageLog.showMessage("Đã tắt Auto Bò Mộng", 0);
                } else if (!this.enabledFlag) {
                    startAuto();
                    chatPanel.messageLog.showMessage("Đã bật Auto Bò Mộng", 0);
                } else {
                    this.autoPickup = false;
                    chatPanel.messageLog.showMessage("Đã hết nv hằng ngày =>"
                            + String.format(" [Hoàn thành: %d + Đã hủy: %d]", this.completedCount, this.maxRetries), 0);
                }
                break;

            case 2: // đổi mức độ
                // Cycles "siêu khó" to "dễ" to "khó" and back. Any other value jumps to "siêu
                // khó", and a null difficulty throws here.
                if (this.difficulty.equals("siêu khó")) {
                    this.difficulty = "dễ";
                } else if (this.difficulty.equals("dễ")) {
                    this.difficulty = "khó";
                } else {
                    this.difficulty = "siêu khó";
                }
                chatPanel.messageLog.showMessage("Đã đổi sang mức độ " + this.difficulty, 0);
                break;

            case 3: // bỏ nhiệm vụ nhặt vàng
                // A true flag means this quest type is skipped. The message shows the new value.
                this.nhatVang = !this.nhatVang;
                chatPanel.messageLog.showMessage(this.nhatVang ? "Đã bỏ nv nhặt vàng" : "Đã bật nhận nv nhặt vàng", 0);
                break;

            case 5: // bỏ nhiệm vụ người
                this.dungeonDone = !this.dungeonDone;
                chatPanel.messageLog.showMessage(this.dungeonDone ? "Đã bỏ nv pem người" : "Đã bật nhận nv pem người",
                        0);
                break;

            case 6: // bỏ nhiệm vụ quái
                this.killMonsterTask = !this.killMonsterTask;
                chatPanel.messageLog.showMessage(
                        this.killMonsterTask ? "Đã bỏ nv pem quái" : "Đã bật nhận nv pem quái", 0);
                break;

            case 7: // lưu cài đặt
                // Booleans are stored as 1 or 0. autoPickup and the counters are not saved.
                DataStore.putValue("nextnvVang", this.nhatVang ? 1 : 0);
                DataStore.putValue("nextnvNguoi", this.dungeonDone ? 1 : 0);
                DataStore.putValue("nextnvQuai", this.killMonsterTask ? 1 : 0);
                DataStore.putValue("ChooseTypeGod", this.chooseGodType ? 1 : 0);
                DataStore.putValue("level", this.difficulty);
                DataStore.putValue("IdMapTrainVang", this.mapTrainId);
                DataStore.putValue("selectedZone", this.zone);
                chatPanel.messageLog.showMessage("Đã lưu cài đặt", 0);
                break;

            case 8:
                this.chooseGodType = !this.chooseGodType;
                chatPanel.messageLog.showMessage(
                        this.chooseGodType ? "Đã chọn tự pem lụm vàng bản thân" : "Đã chọn train quái lụm vàng", 0);
                break;

            case 9: { // nhập ID map làm nv up vàng
                chatController.getInstance().chatPrefix = "idMapVang";
                chatController.getInstance().banner.text = "Nhập ID Map làm nv up vàng";
                chatController.getInstance().sendMessage("");
                // Makes this object the callback that receives the ID typed in the prompt.
                chatController.getInstance().callback = this;
                break;
            }
            case 10: // đổi khu, quay vòng từ 2 đến 14
                this.zone += 1;
                // Only the upper bound wraps: 14 goes to 15, then to 2. A zone below 2 just counts
                // up.
                if (this.zone > 14) {
                    this.zone = 2;
                }
                chatPanel.messageLog.showMessage("Đã đổi sang khu " + this.zone, 0);
                break;
            default:
                break;
        }

    }

}
