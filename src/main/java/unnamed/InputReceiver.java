package unnamed;

/**
 * Receives the text typed in the chat window for a prompt.
 */
public interface InputReceiver {
    void onInput(String text, String prompt);

    void onCancel();
}
