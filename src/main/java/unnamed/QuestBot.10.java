package unnamed;

public class QuestBot implements BotCallback, Drawable {

    public int counterD;
    public int cellPadding;
    private int counter;

    public enum State {
        Idle,

        NavigateToMap,

        TeleConfirmNV, TeleConfirmNV_Wait,
        WaitForSignal, WaitForSignal_retry,
        CompleteTask,

        HuyNV_Confirm, HuyNV_Wait,
        DoneNV_Navigate, DoneNV_Wait,
        
        TrainQuai_WaitNameMap, TrainQuai_Navigate, TrainQuai_Execute, TrainQuai_Wait,
        TrainVang_Navigate, TrainVang_Execute, TrainVang_Wait,
        PvP_Navigate, PvP_Execute,

        LumVang_Wait
    }

    /**
     * Handles chat input; under the "idMapVang" prefix it sets the map id used for gold farming.
     */
    @Override
    public void onCommand(String key, String arg) {
        if (key == null || key.isEmpty() || ChatController.getInstance().session.showMenu() == null) {
            clearChatState();
            return;
        }

        if (ChatController.getInstance().chatPrefix.equals("idMapVang")) {
            // Blank input returns without clearing the chat state, so the "idMapVang" prompt stays
            // active and the user can enter the id again.
            if (key.trim().isEmpty()) {
                Notifier.log.show("Nhập đi chứ!", 0);
                return;
            }

            int id = Integer.parseInt(key.trim());
            // The bounds check must come before indexing mapNames; counterD changes only for an
            // existing, non-null map entry.
            if (id >= 0
                && id < DeviceInfo.mapNames.length
                && DeviceInfo.mapNames[id] != null) {
                counterD = id;
                Notifier.log.show("Đã đổi map up vàng thành " + DeviceInfo.mapNames[counterD], 0);
            } else {
                Notifier.log.show("Id Map up vàng không tồn tại!", 0);
            }
            // Clears the chat state after both valid and invalid ids.
            clearChatState();
        } else {
            // Under any other prefix, the prefix is left unchanged and only the waiting flag is
            // cleared.
            ChatService.getInstance().matchTaskKey(key);
            ChatController.getInstance().waiting = false;
        }
    }

    @Override
    public void reset() {
        ChatController.getInstance().lastReply2 = null;
        ChatController.getInstance().waiting = false;
    }

    private void clearChatState() {
        ChatController.getInstance().chatPrefix = "Chat";
        ChatController.getInstance().session.instance = "chat";
        ChatController.getInstance().waiting = false;
        ChatController.getInstance().chatSocket = null;
    }
}
