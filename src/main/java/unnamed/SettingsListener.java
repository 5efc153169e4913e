package unnamed;

/**
 * The handler of a session: its messages, its connect, its end and a failed connect; main tells
 * whether it is the main session (not the second server's).
 */
public interface SettingsListener {
	void handleMessage(ByteMarker message);

	void onConnected(boolean main);

	void onDisconnected(boolean main);

	void onConnectFailed(boolean main);

	/** The session's spellings of the three calls above. */
	default void drawBranch(ByteMarker message) {
		handleMessage(message);
	}

	default void update(boolean main) {
		onDisconnected(main);
	}

	default void tick(boolean main) {
		onConnectFailed(main);
	}
}
