/*
 * Drives a multi-hop map travel as a state machine that moves one step per call to updateMapState.
 * travelTo or travelHome sets a target and the running flag. The next ticks create a PathFinder
 * loader, may wait for its background step, then ask PathFinder for a list of LinkTable.Link
 * entries and walk it hop by hop. For each hop the controller sends link requests from the source
 * map, resends them after seven seconds, and moves on after a delay once on the destination map.
 * All state is static and shared, and resetState clears it and stops travel.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapController implements Drawable {

	/**
	 * Created lazily by getInstance and used as the Drawable that menu items send their actions
	 * back to.
	 */
	private static MapController instance;

	public static boolean debugEnabled = false;
	private static boolean capsuleEnabled = true;
	private static int refreshInterval = 60;
	private static int requestDelay = 500;
	public static boolean collectOnHomeMaps;

	/**
	 * Maps where optional item pickup runs and where arrival waits homeMapWaitMs instead of
	 * requestDelay.
	 */
	private static final int[] homeMaps = { 21, 22, 23 };
	private static final int homeMapWaitMs = 3000;

	/**
	 * -1 means no target, which is the value resetState restores.
	 */
	private static int targetMapId = -1;
	private static MenuList route = null;
	private static int hopIndex = 0;
	private static boolean running = false;
	private static boolean usingCapsule = false;

	private static long requestTime = 0L;
	private static boolean waitingForMap = false;
	private static long arrivalTime = 0L;
	private static int failCount = 0;
	private static final int maxRetries = 10;

	/**
	 * Absolute time in ms before which updateMapState does no travel work; 0 means no hold.
	 */
	private static long cooldownUntil = 0L;
	private static boolean itemsLeft = false;
	private static long lastPickTime = 0L;

	private static final int minCapsuleHops = 4;
	/**
	 * LinkedHashMap keeps the region menu entries in the order they are put here.
	 */
	private static final LinkedHashMap<String, int[]> regionMaps = new LinkedHashMap<String, int[]>() {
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

		// Pickup runs on every call, even with no travel active, because it comes before the
		// running check.
		if (collectOnHomeMaps) {
			boolean onHomeMap = false;
			for (int i = 0; i < homeMaps.length; i++) {
				if (DeviceInfo.mapId == homeMaps[i]) {
					onHomeMap = true;
					break;
				}
			}
			if (onHomeMap) {
				// pick up the first own or unowned item of template 74
				for (int i = 0; i < GameScreen.groundItems.size(); i++) {
					AuraSprite item = (AuraSprite) GameScreen.groundItems.elementAt(i);
					if ((item.ownerId == MobSkin.player().id || item.ownerId == -1) && item.template.id == 74) {
						MobSkin.player().lastItem = item;
						// Sends at most one pick request per 600 ms, but the item is stored as
						// lastItem even when the request is throttled.
						if (System.currentTimeMillis() - lastPickTime > 600L) {
							lastPickTime = System.currentTimeMillis();
							ChatService.getInstance().pickItem(MobSkin.player().lastItem.id);
						}
						break;
					}
				}
			}
		}

		if (!running)
			return;

		long now = System.currentTimeMillis();

		// A start on a listed map is held for homeMapWaitMs by travelTo before any path work.
		if (cooldownUntil > 0L) {
			if (now < cooldownUntil)
				return;
			cooldownUntil = 0L;
		}

		// On the first tick the loader is only created and loaded; the background start needs a
		// path of more than minCapsuleHops (4) entries.
		if (route == null) {
			if (PathFinder.loader == null) {
				PathFinder.loader = new LinkScheduler();
				PathFinder.loader.start();
				if (shouldUseCapsule()) {
					PathFinder.loader.begin();
					usingCapsule = true;
				} else {
					usingCapsule = false;
				}
				return;
			}

			if (usingCapsule) {
				// advance returns false while loading continues, and the path is only computed
				// once it returns true.
				if (!PathFinder.loader.advance())
					return;
				usingCapsule = false;
			}

			// If findPath throws, route stays null and travel ends just as it does when no path
			// exists.
			try {
				route = PathFinder.findPath(DeviceInfo.mapId, targetMapId);
			} catch (Exception e) {
			}
			hopIndex = 0;
			if (route == null) {
				resetState();
				return;
			}
		}

		// An index past the end, for example after retries skipped the last hop, stops travel.
		if (hopIndex >= route.size()) {
			resetState();
			return;
		}

		LinkTable.Link hop = (LinkTable.Link) route.elementAt(hopIndex);

		// Standing on the entry's source map: if the player is dead, drop the menu so the next tick
		// recomputes the path from here.
		if (DeviceInfo.mapId == hop.fromMap) {
			if (MobSkin.player().isDead()) {
				route = null;
			} else if (TravelState.isReady() && !waitingForMap) {
				if (arrivalTime > 0L && now - arrivalTime < requestDelay) {
					return;
				}
				ChatController.queueLinkRequests(hop);
				waitingForMap = true;
				requestTime = now;
			} else if (waitingForMap && requestTime > 0L && now - requestTime > 7000L) {
				failCount++;
				if (MobSkin.moveLocked || MobSkin.isDead) {
					MobSkin.moveLocked = false;
					MobSkin.isDead = false;
				}
				if (failCount > maxRetries) {
					hopIndex++;
					waitingForMap = false;
					requestTime = 0L;
					failCount = 0;
				} else {
					waitingForMap = false;
					requestTime = 0L;
				}
			}
		} else if (DeviceInfo.mapId == hop.toMap) {
			// Reaching the target as the destination of any hop ends travel even if entries
			// remain.
			if (DeviceInfo.mapId == targetMapId) {
				resetState();
				return;
			}

			boolean onHomeMap = false;
			for (int i = 0; i < homeMaps.length; i++) {
				if (DeviceInfo.mapId == homeMaps[i]) {
					onHomeMap = true;
					break;
				}
			}

			int waitTime = (onHomeMap && collectOnHomeMaps) ? homeMapWaitMs : requestDelay;

			// Departure waits while a matching item is on the ground; the loop returns after
			// sending a pick, and itemsLeft keeps returning while picks are throttled.
			if (collectOnHomeMaps && onHomeMap) {
				itemsLeft = false;
				for (int i = 0; i < GameScreen.groundItems.size(); i++) {
					AuraSprite item = (AuraSprite) GameScreen.groundItems.elementAt(i);
					if ((item.ownerId == MobSkin.player().id || item.ownerId == -1)
							&& item.template.id == 74) {
						itemsLeft = true;
						MobSkin.player().lastItem = item;
						if (System.currentTimeMillis() - lastPickTime > 600L) {
							lastPickTime = System.currentTimeMillis();
							ChatService.getInstance().pickItem(MobSkin.player().lastItem.id);
							return;
						}
					}
				}
				if (itemsLeft) {
					return;
				}
			}

			// The first tick on the destination only records the arrival time, and the wait is
			// counted from there.
			if (arrivalTime == 0L) {
				arrivalTime = now;
				return;
			}

			if (now - arrivalTime < waitTime) {
				return;
			}

			hopIndex++;
			waitingForMap = false;
			requestTime = 0L;
			failCount = 0;
			// This time is reused by the next hop's request delay check.
			arrivalTime = System.currentTimeMillis();

			ChatController.advance();
		} else {
			// The player is on neither map of the hop, so the path is dropped and rebuilt from the
			// current map on the next tick.
			route = null;
		}
	}

	/**
	 * Returns true only if capsule use or debug is on, either capsule check passes, and a path
	 * from the current map has more than minCapsuleHops entries; a thrown exception gives false.
	 */
	private static boolean shouldUseCapsule() {
		if (!capsuleEnabled && !debugEnabled)
			return false;
		if (TravelState.hasCapsule194() || TravelState.hasCapsule193()) {
			try {
				MenuList menu = PathFinder.findPath(DeviceInfo.mapId, targetMapId);
				if (menu != null && menu.size() > minCapsuleHops) {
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
	public static void travelTo(int mapId) {
		if (running) {
			resetState();
		}
		// Assigned after resetState, which sets targetMapId back to -1.
		targetMapId = mapId;
		route = null;
		hopIndex = 0;
		waitingForMap = false;
		arrivalTime = 0L;
		failCount = 0;
		usingCapsule = false;
		// Clearing the loader makes the first tick create and start a new one.
		PathFinder.loader = null;
		cooldownUntil = 0L;
		running = true;

		boolean onHomeMap = false;
		for (int i = 0; i < homeMaps.length; i++) {
			if (DeviceInfo.mapId == homeMaps[i]) {
				onHomeMap = true;
				break;
			}
		}
		// Starting on a listed map with pickup enabled holds path work for homeMapWaitMs.
		if (onHomeMap && collectOnHomeMaps) {
			cooldownUntil = System.currentTimeMillis() + homeMapWaitMs;
		}
	}

	public static void resetState() {
		running = false;
		route = null;
		targetMapId = -1;
		hopIndex = 0;
		requestTime = 0L;
		waitingForMap = false;
		arrivalTime = 0L;
		failCount = 0;
		usingCapsule = false;
		PathFinder.loader = null;
		cooldownUntil = 0L;
		itemsLeft = false;
		lastPickTime = 0L;
	}

	public static void travelHome() {
		try {
			// The target is 21 plus race, so race 2 gives 23; only running and targetMapId are
			// set, nothing happens if the player is already there, and exceptions are ignored.
			int homeMapId = 21 + MobSkin.player().race;
			if (DeviceInfo.mapId != homeMapId) {
				running = true;
				targetMapId = homeMapId;
			}
		} catch (Exception e) {
		}
	}

	public static void openZoneMenu() {
		Screen.open((byte) 0);
		ChatService.getInstance().askZones();
		MobSkin.moveLocked = false;
	}

	public static boolean removeIfFinished(Object o) {
		// A non-Effect argument throws ClassCastException. A finished effect is snapped to its
		// target, or set to -80 when sliding out, removed from Effect.active, and true is
		// returned.
		Effect slide = (Effect) o;
		if (slide.finished) {
			if (slide.snapToTarget) {
				slide.position = slide.targetPosition;
			} else if (slide.slideOut) {
				slide.position = -80;
			}
			Effect.active.removeElement(slide);
			return true;
		}
		return false;
	}

	public static void openMenu() {
		// Opening the menu during travel cancels the travel instead of showing the menu.
		if (running) {
			resetState();
			return;
		}
		MenuList menu = new MenuList("Menu Xmap");
		for (Map.Entry<String, int[]> entry : regionMaps.entrySet()) {
			// Each region item carries action 1 and its map id array, which onMessage handles.
			menu.addElement(new MenuItem(entry.getKey(), getInstance(), 1, entry.getValue()));
		}
		main.GameStarter.menu.show(menu);
	}

	@Override
	public void onMessage(int action, Object data) {
		// Action 1 with int[] shows a map list, action 2 with Integer starts travel; others are
		// ignored.
		if (action == 1) {
			if (data instanceof int[]) {
				showMapList((int[]) data);
			}
			return;
		}
		if (action == 2) {
			if (data instanceof Integer) {
				travelTo(((Integer) data).intValue());
			}
			return;
		}
	}

	private static void showMapList(int[] mapIds) {
		MenuList menu = new MenuList("Danh sách Map");
		int race = MobSkin.player().race;

		for (int i = 0; i < mapIds.length; i++) {
			int mapId = mapIds[i];
			boolean skip = false;
			// Of maps 21 to 23 only the one matching the race stays: race 0 keeps 21, race 1 keeps
			// 22, race 2 keeps 23, and any other race keeps all three.
			if (race == 0 && (mapId == 22 || mapId == 23))
				skip = true;
			else if (race == 1 && (mapId == 21 || mapId == 23))
				skip = true;
			else if (race == 2 && (mapId == 21 || mapId == 22))
				skip = true;

			if (!skip) {
				String name = getMapName(mapId);
				menu.addElement(new MenuItem(name, getInstance(), 2, Integer.valueOf(mapId)));
			}
		}
		main.GameStarter.menu.show(menu);
	}

	private static String getMapName(int mapId) {
		// Ids outside the names array fall back to a fixed label.
		if (mapId >= 0 && mapId < DeviceInfo.mapNames.length) {
			return DeviceInfo.mapNames[mapId];
		}
		return "Unknown Map";
	}

	// Getters
	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	public static boolean isCapsuleEnabled() {
		return capsuleEnabled;
	}

	public static int getRefreshInterval() {
		return refreshInterval;
	}

	public static boolean isTravelling() {
		// True from travelTo or travelHome until resetState runs.
		return running;
	}

}
