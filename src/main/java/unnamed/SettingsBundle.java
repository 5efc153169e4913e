package unnamed;

public final class SettingsBundle {
	/**
	 * Unset by default, so readers must handle a null array.
	 */
	public Counters2[] items;
}
