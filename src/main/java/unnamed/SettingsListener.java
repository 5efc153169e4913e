package unnamed;

/**
 * Each setter takes the new state outright rather than toggling the current one.
 */
public interface SettingsListener {
	void onSettingsChanged(ByteMarker bias);

	void setEnabled(boolean enabled);

	void setVisible(boolean visible);

	void setLocked(boolean locked);
}
