package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapController implements Drawable {

	private static MapController instance;

	public static boolean debugEnabled = false;
	private static boolean autoRefresh = true;
	private static int refreshInterval = 60;
	private static int requestDelay = 500;
	public static boolean autoSwitchEnabled;

	/**
	 * Map ids where ground items of template 74 are picked up and arrival waits are longer.
	 */
	private static final int[] maxHeight = { 21, 22, 23 };
	private static final int maxWaitMs = 3000;

	private static int currentMapId = -1;
	private static MenuList mapMenu = null;
	private static int entryIndex = 0;
	private static boolean running = false;
	private static boolean loadingMaps = false;

	private static long lastSwitchTime = 0L;
	private static boolean waitingForMap = false;
	private static long lastCheckTime = 0L;
	private static int failCount = 0;
	private static final int maxRetries = 10;

	private static long cooldownUntil = 0L;
	private static boolean mapListLoaded = false;
	private static long nextCheckTime = 0L;

	private static final int minMapCount = 4;
	/**
	 * LinkedHashMap keeps insertion order, so the menu lists regions in this order.
	 */
	private static final LinkedHashMap<String, int[]> mapNames = new LinkedHashMap<String, int[]>() {
		{
			put("Trái Đất", MapIds.earth);
			put("Namek", MapIds.namek);
			put("Xayda", MapIds.xayda);
			put("Nappa", MapIds.nappa);
			put("Yardrat", MapIds.yardrat);
			put("Tương Lai", MapIds.future);
			put("Cold", MapIds.cold);
			put("Potaufeu", MapIds.potaufeu);
			put("Doanh Trại", MapIds.barracks);
			put("Khí Gas", MapIds.gas);
			put("Tháp Leo", MapIds.tower);
			put("Khu Vực Bang", MapIds.clan);
			put("Map Khác", MapIds.other);
		}
	};

	public static MapController getInstance() {
		if (instance == null) {
			instance = new MapController();
		}
		return instance;
	}

	/**
	 * Advances the current map travel by one step.
	 */
	public static void updateMapState() {

		if (autoSwitchEnabled) {
			boolean monitoredMap = false;
			for (int i = 0; i < maxHeight.length; i++) {
				if (DeviceInfo.mapId == maxHeight[i]) {
					monitoredMap = true;
					break;
				}
			}
			if (monitoredMap) {
				// pick up the first own or unowned item of template 74
				for (int i = 0; i < GameScreen.itemMaps.size(); i++) {
					AuraSprite item = (AuraSprite) GameScreen.itemMaps.elementAt(i);
					if ((item.ownerId == MobSkin.getInstance().id || item.ownerId == -1) && item.item.id == 74) {
						MobSkin.getInstance().lastItem = item;
						if (System.currentTimeMillis() - nextCheckTime > 600L) {
							nextCheckTime = System.currentTimeMillis();
							ChatService.getInstance().pickItem(MobSkin.getInstance().lastItem.size);
						}
						break;
					}
				}
			}
		}

		if (!running)
			return;

		long now = System.currentTimeMillis();

		// A start on a listed map is held for maxWaitMs by handleEvent before any path work.
		if (cooldownUntil > 0L) {
			if (now < cooldownUntil)
				return;
			cooldownUntil = 0L;
		}

		// On the first tick the loader is only created and loaded; the background start needs a
		// path of more than minMapCount (4) entries.
		if (mapMenu == null) {
			if (PathFinder.loader == null) {
				PathFinder.loader = new LinkScheduler();
				PathFinder.loader.load();
				if (hasEnoughMaps()) {
					PathFinder.loader.begin();
					loadingMaps = true;
				} else {
					loadingMaps = false;
				}
				return;
			}

			if (loadingMaps) {
				if (!PathFinder.loader.isFinished())
					return;
				loadingMaps = false;
			}

			// A path lookup that throws is treated like no path, which ends travel.
			try {
				mapMenu = PathFinder.findPath(DeviceInfo.mapId, currentMapId);
			} catch (Exception e) {
			}
			entryIndex = 0;
			if (mapMenu == null) {
				resetState();
				return;
			}
		}

		if (entryIndex >= mapMenu.size()) {
			resetState();
			return;
		}

		LinkTable.Link il = (LinkTable.Link) mapMenu.elementAt(entryIndex);

		// Standing on the entry's source map: if settled, drop the menu so the next tick
		// recomputes the path from here.
		if (DeviceInfo.mapId == il.fromMap) {
			if (MobSkin.getInstance().isSettled()) {
				mapMenu = null;
			} else if (TravelState.isReady() && !waitingForMap) {
				if (lastCheckTime > 0L && now - lastCheckTime < requestDelay) {
					return;
				}
				ChatController.queueLinkRequests(il);
				waitingForMap = true;
				lastSwitchTime = now;
			} else if (waitingForMap && lastSwitchTime > 0L && now - lastSwitchTime > 7000L) {
				failCount++;
				if (MobSkin.isAlive || MobSkin.isDead) {
					MobSkin.isAlive = false;
					MobSkin.isDead = false;
				}
				if (failCount > maxRetries) {
					entryIndex++;
					waitingForMap = false;
					lastSwitchTime = 0L;
					failCount = 0;
				} else {
					waitingForMap = false;
					lastSwitchTime = 0L;
				}
			}
		} else if (DeviceInfo.mapId == il.toMap) {
			if (DeviceInfo.mapId == currentMapId) {
				resetState();
				return;
			}

			boolean monitoredMap = false;
			for (int i = 0; i < maxHeight.length; i++) {
				if (DeviceInfo.mapId == maxHeight[i]) {
					monitoredMap = true;
					break;
				}
			}

			// In the three listed maps with auto switch on, wait 3000 ms after arrival before
			// advancing; everywhere else wait requestDelay (500 ms).
			int waitTime = (monitoredMap && autoSwitchEnabled) ? maxWaitMs : requestDelay;

			if (autoSwitchEnabled && monitoredMap) {
				mapListLoaded = false;
				for (int i = 0; i < GameScreen.itemMaps.size(); i++) {
					AuraSprite item = (AuraSprite) GameScreen.itemMaps.elementAt(i);
					if ((item.ownerId == MobSkin.getInstance().id || item.ownerId == -1)
							&& item.item.id == 74) {
						mapListLoaded = true;
						MobSkin.getInstance().lastItem = item;
						if (System.currentTimeMillis() - nextCheckTime > 600L) {
							nextCheckTime = System.currentTimeMillis();
							ChatService.getInstance().pickItem(MobSkin.getInstance().lastItem.size);
							// Returning before the arrival stamp is checked keeps the step here
							// while items remain to collect; sends are throttled to one per 600
							// ms.
							return;
						}
					}
				}
				if (mapListLoaded) {
					return;
				}
			}

			// The first tick on the destination only stamps the arrival time, so the wait is
			// measured from here.
			if (lastCheckTime == 0L) {
				lastCheckTime = now;
				return;
			}

			if (now - lastCheckTime < waitTime) {
				return;
			}

			entryIndex++;
			waitingForMap = false;
			lastSwitchTime = 0L;
			failCount = 0;
			lastCheckTime = System.currentTimeMillis();

			ChatController.advance();
		} else {
			mapMenu = null;
		}
	}

	private static boolean hasEnoughMaps() {
		if (!autoRefresh && !debugEnabled)
			return false;
		if (TravelState.hasCapsule194() || TravelState.hasCapsule193()) {
			try {
				MenuList menu = PathFinder.findPath(DeviceInfo.mapId, currentMapId);
				if (menu != null && menu.size() > minMapCount) {
					return true;
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * Starts travelling to the given map.
	 */
	public static void handleEvent(int currentMapIdValue) {
		if (running) {
			resetState();
		}
		// Assigned after resetState, which sets currentMapId back to -1.
		currentMapId = currentMapIdValue;
		mapMenu = null;
		entryIndex = 0;
		waitingForMap = false;
		lastCheckTime = 0L;
		failCount = 0;
		loadingMaps = false;
		PathFinder.loader = null;
		cooldownUntil = 0L;
		running = true;

		boolean monitoredMap = false;
		for (int i = 0; i < maxHeight.length; i++) {
			if (DeviceInfo.mapId == maxHeight[i]) {
				monitoredMap = true;
				break;
			}
		}
		if (monitoredMap && autoSwitchEnabled) {
			cooldownUntil = System.currentTimeMillis() + maxWaitMs;
		}
	}

	public static void resetState() {
		running = false;
		mapMenu = null;
		currentMapId = -1;
		entryIndex = 0;
		lastSwitchTime = 0L;
		waitingForMap = false;
		lastCheckTime = 0L;
		failCount = 0;
		loadingMaps = false;
		PathFinder.loader = null;
		cooldownUntil = 0L;
		mapListLoaded = false;
		nextCheckTime = 0L;
	}

	public static void initialize() {
		try {
			// The home map is 21 plus race, e.g. race 2 gives 23; travel starts only when the
			// player is elsewhere.
			int baseMapId = 21 + MobSkin.player().variant;
			if (DeviceInfo.mapId != baseMapId) {
				running = true;
				currentMapId = baseMapId;
			}
		} catch (Exception e) {
		}
	}

	public static void showMapMenu() {
		Screen.open((byte) 0);
		ChatService.getInstance().clearDirty();
		MobSkin.isAlive = false;
	}

	/**
	 * Returns true and removes the effect only once it has finished; snapToTarget wins over
	 * slideOut.
	 */
	public static boolean removeMenuItem(Object o) {
		Effect i = (Effect) o;
		if (i.finished) {
			if (i.snapToTarget) {
				i.position = i.targetPosition;
			} else if (i.slideOut) {
				i.position = -80;
			}
			Effect.active.removeElement(i);
			return true;
		}
		return false;
	}

	/**
	 * While travelling this acts as a stop toggle instead of opening the menu.
	 */
	public static void openMenu() {
		if (running) {
			resetState();
			return;
		}
		MenuList menu = new MenuList("Menu Xmap");
		for (Map.Entry<String, int[]> entry : mapNames.entrySet()) {
			menu.addElement(new MenuItem(entry.getKey(), getInstance(), 1, entry.getValue()));
		}
		main.GameStarter.menu.show(menu);
	}

	@Override
	public void onMessage(int type, Object data) {
		// Type 1 with int[] shows a map list, type 2 with Integer starts travel; others are
		// ignored.
		if (type == 1) {
			if (data instanceof int[]) {
				showMapList((int[]) data);
			}
			return;
		}
		if (type == 2) {
			if (data instanceof Integer) {
				handleEvent(((Integer) data).intValue());
			}
			return;
		}
	}

	private static void showMapList(int[] types) {
		MenuList menu = new MenuList("Danh sách Map");
		int refresh = MobSkin.player().variant;

		for (int i = 0; i < types.length; i++) {
			int type = types[i];
			boolean skip = false;
			// Of maps 21 to 23, only the one matching the player's race stays listed.
			if (refresh == 0 && (type == 22 || type == 23))
				skip = true;
			else if (refresh == 1 && (type == 21 || type == 23))
				skip = true;
			else if (refresh == 2 && (type == 21 || type == 22))
				skip = true;

			if (!skip) {
				String name = getMapName(type);
				menu.addElement(new MenuItem(name, getInstance(), 2, Integer.valueOf(type)));
			}
		}
		main.GameStarter.menu.show(menu);
	}

	private static String getMapName(int mapId) {
		if (mapId >= 0 && mapId < DeviceInfo.mapNames.length) {
			return DeviceInfo.mapNames[mapId];
		}
		return "Unknown Map";
	}

	// Getters
	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	public static boolean isAutoRefreshEnabled() {
		return autoRefresh;
	}

	public static int getRefreshInterval() {
		return refreshInterval;
	}

	public static boolean isPendingRefresh() {
		return running;
	}

}
