/*
 * Plain data holder with a label, hint, integer weight and two boolean flags.
 */
package unnamed;

public final class SettingsRecord {
	public String label;

	public String hint;

	public int weight;
	public boolean active;
	public boolean baseX;
}
