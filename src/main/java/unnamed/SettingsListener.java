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
}
