package unnamed;

public final class EntryQueue {
	public static int x;
	public static int y;
	public static int state;
	public static int active;
	public static boolean enabled = false;
	public static boolean flushed = false;
	public static boolean blocked = false;
	public static boolean hidden = false;
	public static boolean pending = false;
	public static boolean countB = false;
	public static int indexB = 0;
	public static boolean flagC = false;
	
	public static boolean openFlag = false;

	/**
	 * Returns true when the current object's state equals `position` and its
	 * items count is zero. The second argument is not used.
	 */
	public static boolean isCurrent(final int position, final int phase) {
		return MobSkin.player().task != null && MobSkin.player().task.state == position && MobSkin.player().task.items == 0;
	}
	
	public static void activate() {
		if (main.GameStarter.status.active)
			EntryQueue.pending = false;
		// With no entries, nothing is reset and the previous values are kept.
		if (Registry.firstSlot() != null) {
			EntryQueue.x = Registry.firstSlot().timeout;
			EntryQueue.y = Registry.firstSlot().limit;
			EntryQueue.indexB = 0;
			EntryQueue.countB = true;
			EntryQueue.state = main.GameStarter.enabled ? 1 : 0;
		}
	}
	
	
	public static void advance(final int currentScene) {
		if (main.GameStarter.status.active)
			return;
		// Index past the end of the entry list.
		if (Node.entries.size() - 1 < currentScene)
			return;
		final Node node;
		// For example, x 10 and width 40 give x 30.
		EntryQueue.x = (node = (Node) Node.entries.elementAt(currentScene)).x
				+ node.width / 2;
		EntryQueue.y = node.y + 30;
		if (node.frozen || !node.shown)
			EntryQueue.pending = false;
		else
			EntryQueue.pending = true;
		EntryQueue.state = 0;
		EntryQueue.countB = true;
		EntryQueue.indexB = 0;
		// This runs after the frozen/shown check, so a disabled main.GameStarter always forces pending
		// false.
		if (!main.GameStarter.enabled)
			EntryQueue.pending = false;
	}
	
	
	public static void tick() {
		EntryQueue.state = 1;
		if (main.GameStarter.status.active)
			EntryQueue.pending = false;
		boolean anyVisible = false;
		for (int i = 0; i < Registry.entries.size(); i++) {
			if (((BitStepDecoder) Registry.entries.elementAt(i)).visible) {
				anyVisible = true;
				break;
			}
		}
		// Use the first visible entry; if none is visible, show the first entry with a non-zero flag.
		for (int i = 0; i < Registry.entries.size();) {
			final BitStepDecoder mob;
			if ((mob = (BitStepDecoder) Registry.entries.elementAt(i)).visible) {
				EntryQueue.x = mob.posX;
				EntryQueue.y = mob.posY + 5;
				EntryQueue.countB = true;
				if (!mob.flag) {
					mob.visible = false;
					return;
				}
				break;
			} else {
				// With nothing visible, zero-flag entries are hidden until the first non-zero
				// flag, which is shown and returns without setting x or y.
				if (!anyVisible) {
					if (mob.flag) {
						mob.visible = true;
						return;
					}
					mob.visible = false;
				}
				i++;
			}
		}
	}
	
	
	public static boolean findMatch() {
		if (main.GameStarter.status.active)
			EntryQueue.pending = false;
		// The first match wins; with none found, every field except pending stays unchanged.
		for (int i = 0; i < Registry.pending.size(); i++) {
			final BattleSlot battleSlot = (BattleSlot) Registry.pending.elementAt(i);
			if (battleSlot.slot != MobSkin.player().target
					|| battleSlot.data.kind != 73)
				continue;
			EntryQueue.state = 1;
			EntryQueue.x = battleSlot.items;
			EntryQueue.y = battleSlot.timeout + 5;
			EntryQueue.countB = true;
			return true;
		}
		return false;
	}
}
