package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageCache extends CacheBase implements Drawable {
	public int capacity = 100;
	public int cooldown;
	public int hits;
	public String[] labels;
	public int contentHeight;
	public int active;
	public int budget;
	public int maxOffsetY;
	public Entry owner;
	private static long lastLoadTime;
	private static long lastUpdateTime;
	private int pendingTime;
	private String[] fieldNames;
	public MenuItem countB;

	public MenuItem menuItem;
	public MenuItem auxiliaryItem;
	public static ImageCache instance;
	public static ImageCache sharedCache;
	private static String pendingKey;
	private static Entry defaultEntry;
	public byte style = 0;
	public byte variant = 0;
	public static ImageLoader loader;

	private static boolean initialized;
	private int delayTicks;
	private static int idleCount;
	private int sparks;

	public static int maxRetries = 7;
	private int hiddenRows = 0;
	private int flag = 0;
	private int remainingRows = 0;
	private Image cachedImage;
	public int menuIndex;
	public boolean isRunning = false;
	public static int frameCount;
	private int stepDelta = 0;

	/**
	 * Each call overwrites the stored pair, so only the latest key and entry remain pending.
	 */
	public static void build(String key, Entry entry) {
		pendingKey = key;
		defaultEntry = entry;
		// The pending values are only consumed while no instance exists yet
		if (instance == null) {
			// The 100000 passed here has no effect, since preload always hands the store a size of
			// 0.
			preload(pendingKey, 100000, defaultEntry);
			// Cleared once loaded, so the pair stays pending only when an instance already exists.
			pendingKey = null;
			defaultEntry = null;
		}
	}

	public static void register(String key, int size, Entry entry) {}

	public static void preload(String key, int maxSize, Entry entry) {
		// Size and entry are not used; the key is handed to the shared store
		ResourceStore.instance.load(key, 0);
	}
}
