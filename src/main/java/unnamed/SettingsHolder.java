/*
 * Plain data holder with a title, subtitle, short priority and visibility flag, and no behavior.
 */
package unnamed;

public final class SettingsHolder {
	public String title;

	public String subtitle;

	public short priority;
	public boolean visible;
}
