package unnamed;

/**
 * Each setter takes the new state outright rather than toggling the current one.
 */
public interface SettingsListener {
	void onSettingsChanged(ByteMarker bias);

	void setEnabled(boolean enabled);

	void setVisible(boolean visible);

	void setLocked(boolean locked);

	/** The session's spellings of the three calls above. */
	default void drawBranch(ByteMarker bias) {
		onSettingsChanged(bias);
	}

	default void update(boolean visible) {
		setVisible(visible);
	}

	default void tick(boolean locked) {
		setLocked(locked);
	}
}
