package unnamed;

public final class SettingsBundle {
	/**
	 * Unset by default, so readers must handle a null array.
	 */
	public Counters2[] frames;

	/**
	 * Reads the frame sequences of a text resource: per line an id (from 1), then dx, dy and image
	 * id of each frame; lines starting with # are comments.
	 */
	static SettingsBundle[] loadAll(String name) {
		java.util.Vector rows = DataUtils.readRows(name, 0);
		int size = 0;
		for (int i = 0; i < rows.size(); i++) {
			size = Math.max(size, Integer.parseInt(((String[]) rows.elementAt(i))[0]));
		}
		SettingsBundle[] bundles = new SettingsBundle[size];
		for (int i = 0; i < rows.size(); i++) {
			String[] row = (String[]) rows.elementAt(i);
			SettingsBundle bundle = new SettingsBundle();
			bundle.frames = new Counters2[(row.length - 1) / 3];
			for (int f = 0; f < bundle.frames.length; f++) {
				bundle.frames[f] = new Counters2();
				bundle.frames[f].x = Integer.parseInt(row[1 + 3 * f]);
				bundle.frames[f].y = Integer.parseInt(row[2 + 3 * f]);
				bundle.frames[f].imageId = Integer.parseInt(row[3 + 3 * f]);
			}
			bundles[Integer.parseInt(row[0]) - 1] = bundle;
		}
		return bundles;
	}
}
