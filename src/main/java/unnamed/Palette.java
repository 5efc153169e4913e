package unnamed;

/**
 * Shared anchor values (the Graphics anchor bits) and a table of RGB color values.
 */
public final class Palette {

	/**
	 * These are mutable statics, so any write affects every reader.
	 */
	public static int topCenter = 17;
	public static int topRight = 24;
	public static int bottomCenter = 33;
	public static int bottomLeft = 36;
	public static int bottomRight = 40;
	public static int center = 3;

	/**
	 * One value appears at both index 4 and index 14.
	 */
	public static final int[] colorValues = new int[] {
		1618168, 1938102, 43488, 16316528, 1628316, 3270903,
		3576979, 6999725, 14594155, 8562616, 16026508, 1052688,
		13952747, 15268088, 1628316, 2631752, 4079166
	};
}
