package unnamed;

public final class ItemRegistry {
	public static ThreadSafeTable templates = new ThreadSafeTable("item template");

	public static void register(ConfigBlock item) {
		// Keyed by the id boxed as Short; find must box its id as Short too, or the keys won't
		// match.
		templates.put(new Short(item.id), item);
	}

	public static ConfigBlock find(short id) {
		return (ConfigBlock)templates.get(new Short(id));
	}
}
