/*
 * Builds a table of travel links between maps and runs a short timed exchange that adds more links
 * from the current map. start fills linksFrom from several sources: listed entries, two-way walk
 * routes, the player's home and village maps, a station link and a cold gate link that depends on
 * the task, then sets started. begin sends a capsule request over chat. The caller then polls
 * advance until it returns true, which steps through the waits and adds links for pending names.
 */
package unnamed;

import main.GameStarter;

public class LinkScheduler {
	private static final int SPACE_STATION_MAP = 84;
	private static final int COLD_GATE_FROM_MAP = 19;
	private static final int COLD_GATE_MAP = 109;
	private static final int KIND_WALK = 0;
	private static final int KIND_NPC = 1;
	private static final int KIND_TWO = 2;
	private static final int KIND_THREE = 3;
	/**
	 * 0 is idle, 1 waits after the request, 2 collects names, 3 waits before the chat tick.
	 */
	private int state = 0;
	private long lastStateChangeTime = 0L;
	/**
	 * Indexed by source map id, so any fromMap or node of 200 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public MenuList[] linksFrom;
	public boolean started = false;
	private static final int linkCount = 200;

	public LinkScheduler() {
		this.linksFrom = new MenuList[linkCount];

		for (int i = 0; i < this.linksFrom.length; ++i) {
			this.linksFrom[i] = new MenuList("Links_" + i);
		}

	}

	public void start() {
		this.addListedLinks();
		this.connectNeighbours();
		this.linkHomeAndVillage();
		this.linkStation();
		this.linkColdGate();
		this.started = true;
	}

	private void addListedLinks() {
		LinkData.ItemEntry[] entries = LinkData.entries;

		for (int i = 0; i < entries.length; ++i) {
			LinkData.ItemEntry entry = entries[i];
			int linkKind = 0;
			int[] info;
			// Kind 1 carries two or three nodes depending on hasNodeC, kind 3 carries two, and
			// any other kind gives kind 0 with no nodes.
			if (entry.kind == KIND_NPC) {
				linkKind = KIND_NPC;
				if (entry.hasNodeC) {
					info = new int[]{entry.nodeA, entry.nodeB, entry.nodeC};
				} else {
					info = new int[]{entry.nodeA, entry.nodeB};
				}
			} else if (entry.kind == KIND_THREE) {
				linkKind = KIND_THREE;
				info = new int[]{entry.nodeA, entry.nodeB};
			} else {
				linkKind = KIND_WALK;
				info = new int[0];
			}

			this.linksFrom[entry.fromMap].addElement(new LinkTable.Link(entry.fromMap, entry.toMap, linkKind, info));
		}

	}

	/**
	 * Each adjacent pair in a route is linked both ways: for {3, 5, 7}, map 5 gets links to 3 and
	 * 7, and maps 3 and 7 each get one to 5. A pair that appears in more than one route is added
	 * again.
	 */
	private void connectNeighbours() {
		int[][] routes = LinkData.routes;

		for (int i = 0; i < routes.length; ++i) {
			int[] route = routes[i];
			int length = route.length;

			for (int j = 0; j < length; ++j) {
				int node = route[j];
				if (j > 0) {
					this.linksFrom[node].addElement(new LinkTable.Link(node, route[j - 1], KIND_WALK, new int[0]));
				}

				if (j < length - 1) {
					this.linksFrom[node].addElement(new LinkTable.Link(node, route[j + 1], KIND_WALK, new int[0]));
				}
			}
		}

	}

	private void linkHomeAndVillage() {
		int race = MobSkin.player().race;
		int homeMap = TravelState.homeMapOf(race);
		int villageMap = TravelState.villageOf(race);
		// These two walk links carry null info, where the other walk links use an empty array.
		this.linksFrom[homeMap].addElement(new LinkTable.Link(homeMap, villageMap, KIND_WALK, null));
		this.linksFrom[villageMap].addElement(new LinkTable.Link(villageMap, homeMap, KIND_WALK, null));
	}

	private void linkStation() {
		int npc = 10;
		int option = 0;
		// The target depends on race, so race 2 gives map 26.
		int stationMap = 24 + MobSkin.player().race;
		int[] info = new int[]{npc, option};
		this.linksFrom[SPACE_STATION_MAP].addElement(new LinkTable.Link(SPACE_STATION_MAP, stationMap, KIND_NPC, info));
	}

	private void linkColdGate() {
		// Only queued when the player's task is known and its id is above 30.
		if (MobSkin.player().task != null) {
			if (MobSkin.player().task.id <= 30) {
				return;
			}

			int npc = 12;
			int option = 0;
			int[] info = new int[]{npc, option};
			this.linksFrom[COLD_GATE_FROM_MAP].addElement(new LinkTable.Link(COLD_GATE_FROM_MAP, COLD_GATE_MAP, KIND_NPC, info));
		}

	}

	public void begin() {
		// When both capsules are present, 194 is used over 193.
		if (TravelState.hasCapsule194()) {
			ChatService.getInstance()
					.send((byte) 0, (byte) 1, (byte) -1, (short) 194);
		} else {
			// With neither capsule in the bag, the scheduler stays idle and no timestamp is taken.
			if (!TravelState.hasCapsule193()) {
				this.state = 0;
				return;
			}

			ChatService.getInstance()
					.send((byte) 0, (byte) 1, (byte) -1, (short) 193);
		}

		this.state = 1;
		this.lastStateChangeTime = System.currentTimeMillis();
	}

	// Steps through the timed states; returns true once back to idle.
	public boolean advance() {
		if (this.state == 0) {
			return true;
		}

		long currentTimeMillis = System.currentTimeMillis();
		switch (this.state) {
		case 1:
			// This wait is measured from the timestamp set in begin, and moving to state 2 does
			// not reset it, so state 2 runs on the next call.
			if (currentTimeMillis - this.lastStateChangeTime >= 500L) {
				this.state = 2;
			}
			break;
		case 2:
			// Links come from the map that is current when state 2 runs, not the map at begin.
			int map = DeviceInfo.mapId;
			if (GameStarter.chat.pendingNames != null && GameStarter.chat.pendingNames.length > 0) {
				String[] names = GameStarter.chat.pendingNames;
				int count = names.length;

				for (int index = 0; index < count; ++index) {
					String name = names[index];
					int toMap = TravelState.indexOf(name);
					// Names of no known map (index -1) are skipped; the info holds the
					// name's position in pendingNames.
					if (toMap != -1) {
						this.linksFrom[map]
								.addElement(new LinkTable.Link(map, toMap, 4, new int[]{index}));
					}
				}
			}

			// The state moves on even when no names are pending.
			this.state = 3;
			this.lastStateChangeTime = currentTimeMillis;
			break;
		case 3:
			// The 200 ms wait is measured from when state 2 ran.
			if (currentTimeMillis - this.lastStateChangeTime >= 200L) {
				if (GameStarter.chat != null && GameStarter.chat.connected) {
					GameStarter.chat.tick();
				}

				this.state = 0;
				return true;
			}
		}

		return false;
	}
}
