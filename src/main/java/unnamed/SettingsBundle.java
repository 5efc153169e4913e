package unnamed;

public final class SettingsBundle {
	/**
	 * Unset by default, so readers must handle a null array.
	 */
	public Counters2[] items;

	/**
	 * Reads the frame sequences of a text resource: per line an id (from 1), then dx, dy and image
	 * id of each frame; lines starting with # are comments.
	 */
	static SettingsBundle[] loadAll(String name) {
		java.util.Vector rows = new java.util.Vector();
		int size = 0;
		try {
			java.io.InputStream in = Burst.open(name);
			StringBuffer text = new StringBuffer();
			for (int c = in.read(); c != -1; c = in.read()) {
				text.append((char) c);
			}
			in.close();
			String[] lines = text.toString().split("\n");
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i].trim();
				if (line.length() > 0 && !line.startsWith("#")) {
					String[] row = line.split("\\s+");
					rows.addElement(row);
					size = Math.max(size, Integer.parseInt(row[0]));
				}
			}
		} catch (Exception e) {
			Log.log(name + ": " + e);
		}
		SettingsBundle[] bundles = new SettingsBundle[size];
		for (int i = 0; i < rows.size(); i++) {
			String[] row = (String[]) rows.elementAt(i);
			SettingsBundle bundle = new SettingsBundle();
			bundle.items = new Counters2[(row.length - 1) / 3];
			for (int f = 0; f < bundle.items.length; f++) {
				bundle.items[f] = new Counters2();
				bundle.items[f].itemId = Integer.parseInt(row[1 + 3 * f]);
				bundle.items[f].count = Integer.parseInt(row[2 + 3 * f]);
				bundle.items[f].weight = Integer.parseInt(row[3 + 3 * f]);
			}
			bundles[Integer.parseInt(row[0]) - 1] = bundle;
		}
		return bundles;
	}
}
