package unnamed;

import main.GameStarter;

/**
 * The login screen (GameStarter.returnScreen, shown by the character choice's "Trờ ra"): the
 * account and the password are typed in the chat window's prompt, stored under "acc" and "pass",
 * and the login is sent. The server's refusal shows as a dialog; once it is closed the prompt asks
 * again.
 */
public final class LoginScreen extends BaseTask implements InputReceiver {
    private static final String[] PROMPTS = {"T\u00e0i kho\u1ea3n", "M\u1eadt kh\u1ea9u"};
    /** 0 asks the account, 1 the password, 2 waits for the server's answer. */
    private int step;
    private String account;

    public void update() {
        super.update();
        ChatController chat = ChatController.getInstance();
        if (this.step == 2 && Dialog.getInstance().visible) {
            this.step = 0;
        }
        if (this.step < 2 && !chat.waiting && !Dialog.getInstance().visible) {
            chat.chatPrefix = chat.input.label = PROMPTS[this.step];
            chat.receiver = this;
            chat.open("");
        }
    }

    public void onInput(String text, String prompt) {
        ChatController chat = ChatController.getInstance();
        if (this.step == 0) {
            this.account = text;
            this.step = 1;
            chat.chatPrefix = chat.input.label = PROMPTS[1];
            return;
        }
        close();
        this.step = 2;
        DataStore.saveString("acc", this.account);
        DataStore.saveString("pass", text);
        ChatService.getInstance().clearSession();
        ChatService.getInstance().login(this.account, text, "2.3.7", (byte) 0);
    }

    /** The prompt was closed: it asks for the account again. */
    public void onCancel() {
        this.step = 0;
    }

    public void onHide() {
        if (ChatController.getInstance().receiver == this) {
            close();
        }
        this.step = 0;
        super.onHide();
    }

    private void close() {
        ChatController chat = ChatController.getInstance();
        chat.waiting = false;
        chat.receiver = null;
        chat.chatPrefix = StringTable.chatLabel + " ";
        chat.input.label = StringTable.chatLabel;
    }

    public void paint(ScaledGraphics g) {
        GameStarter.drawBackground(g);
        FontRenderer.focusedFont.drawText(g, "\u0110\u0103ng nh\u1eadp", GameStarter.centerX, 20, 2);
        super.paint(g);
    }
}
