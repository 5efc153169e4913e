package unnamed;

import main.GameStarter;

public class LinkScheduler {
	private static final int cacheLimit = 84;
	private static final int NODE_A = 19;
	private static final int NODE_B = 109;
	private static final int KIND_NONE = 0;
	private static final int KIND_ONE = 1;
	private static final int KIND_TWO = 2;
	private static final int KIND_THREE = 3;
	private int state = 0;
	private long lastStateChangeTime = 0L;
	public MenuList[] links;
	public boolean started = false;
	private static final int linkCount = 200;

	public LinkScheduler() {
		// Every node id used below must fall in 0..199.
		this.links = new MenuList[linkCount];

		for (int i = 0; i < this.links.length; ++i) {
			this.links[i] = new MenuList("Links_" + i);
		}

	}

	public void start() {
		this.sendInitialMessages();
		this.connectNeighbours();
		this.queueLinkRequests();
		this.queueRootMessage();
		this.queueRetryMessage();
		this.started = true;
	}

	/** MapController's name for start(): builds the link table. */
	public void load() {
		this.start();
	}

	/** MapController's name for advance(): true once the capsule step is idle. */
	public boolean isFinished() {
		return this.advance();
	}

	private void sendInitialMessages() {
		LinkData.ItemEntry[] entries = LinkData.entries;

		for (int i = 0; i < entries.length; ++i) {
			LinkData.ItemEntry entry = entries[i];
			int state = 0;
			int[] state_info;
			// Kind 1 carries two or three nodes depending on maxHeight, kind 3 carries two, and
			// any other cacheLimit gives kind 0 with no nodes.
			if (entry.cacheLimit == 1) {
				state = 1;
				if (entry.maxHeight) {
					state_info = new int[]{entry.nodeA, entry.nodeB, entry.nodeC};
				} else {
					state_info = new int[]{entry.nodeA, entry.nodeB};
				}
			} else if (entry.cacheLimit == 3) {
				state = 3;
				state_info = new int[]{entry.nodeA, entry.nodeB};
			} else {
				state = 0;
				state_info = new int[0];
			}

			this.links[entry.itemId].addElement(new LinkTable.Link(entry.itemId, entry.count, state, state_info));
		}

	}

	private void connectNeighbours() {
		int[][] routes = LinkData.routes;
		int added = 0;

		for (int i = 0; i < routes.length; ++i) {
			int[] route = routes[i];
			int length = route.length;

			// Each node links to its neighbours on both sides, so route {5,7,9} adds 5→7, 7→5, 7→9
			// and 9→7: four links.
			for (int j = 0; j < length; ++j) {
				int node = route[j];
				if (j > 0) {
					this.links[node].addElement(new LinkTable.Link(node, route[j - 1], 0, new int[0]));
					++added;
				}

				if (j < length - 1) {
					this.links[node].addElement(new LinkTable.Link(node, route[j + 1], 0, new int[0]));
					++added;
				}
			}
		}

	}

	private void queueLinkRequests() {
		int index = MobSkin.player().variant;
		int nodeIndex = TravelState.nodeOf(index);
		int slotIndex = TravelState.slotOf(index);
		// The link is added in both directions.
		this.links[nodeIndex].addElement(new LinkTable.Link(nodeIndex, slotIndex, 0, null));
		this.links[slotIndex].addElement(new LinkTable.Link(slotIndex, nodeIndex, 0, null));
	}

	private void queueRootMessage() {
		int delay = 10;
		int offset = 0;
		int slot = 24 + MobSkin.player().variant;
		int[] path = new int[]{10, 0};
		this.links[cacheLimit].addElement(new LinkTable.Link(cacheLimit, slot, KIND_ONE, path));
	}

	private void queueRetryMessage() {
		// Only queued when frames exist and their count is above 30.
		if (MobSkin.advance().frames != null) {
			if (MobSkin.advance().frames.count <= 30) {
				return;
			}

			int timeout = 12;
			int offset = 0;
			int[] path = new int[]{timeout, offset};
			this.links[NODE_A].addElement(new LinkTable.Link(NODE_A, NODE_B, KIND_ONE, path));
		}

	}

	public void begin() {
		if (TravelState.isAvailable()) {
			ChatService.get()
					.send((byte) 0, (byte) 1, (byte) -1, (short) 194);
		} else {
			// If the registry cannot advance, the scheduler stays idle and no timestamp is taken.
			if (!TravelState.isUnlocked()) {
				this.state = 0;
				return;
			}

			ChatService.get()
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
			if (currentTimeMillis - this.lastStateChangeTime >= 500L) {
				this.state = 2;
			}
			break;
		case 2:
			int slot = DeviceInfo.mapId;
			int added = 0;
			if (GameStarter.chat.pendingNames != null && GameStarter.chat.pendingNames.length > 0) {
				String[] names = GameStarter.chat.pendingNames;
				int count = names.length;

				for (int index = 0; index < count; ++index) {
					String name = names[index];
					int nodeId = TravelState.indexOf(name);
					// Names the registry does not know (index -1) are skipped; the path holds the
					// name's position in pendingNames.
					if (nodeId != -1) {
						this.links[slot]
								.addElement(new LinkTable.Link(slot, nodeId, 4, new int[]{index}));
						++added;
					}
				}
			}

			this.state = 3;
			this.lastStateChangeTime = currentTimeMillis;
			break;
		case 3:
			if (currentTimeMillis - this.lastStateChangeTime >= 200L) {
				if (GameStarter.chat != null && GameStarter.chat.connected) {
					GameStarter.chat.flushQueue();
				}

				this.state = 0;
				return true;
			}
		}

		return false;
	}
}
