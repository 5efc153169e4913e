package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lazily created singleton that the client ticks and paints: each tick it re-reads the configured
 * id lists, picks matching ground items, then drops listed bag items, while paint draws the pickup
 * range around the player. The two on/off flags are toggled from showMenu through onMessage and
 * saved in DataStore.
 */
public class ItemAutoHandler implements Drawable {
	
	private static ItemAutoHandler instance;
	
	public boolean autoPickup;
	public boolean autoTrash;
	
	/**
	 * Copied from pickupRadius only when the pickup id text changes; 0 means autoPick applies no
	 * distance limit.
	 */
	private int circleRadius = 0;
	private long lastPickTime;
	/**
	 * Game time before which autoDiscard does nothing; it is pushed 500 ms ahead after a drop and
	 * 1500 ms ahead after a full scan finds nothing.
	 */
	private long nextDiscardTime;
	private boolean picking;
	
	/**
	 * An entry of 0 acts as a wildcard in isPickTarget and matches every template.
	 */
	private List<Integer> pickupIds = new ArrayList<Integer>();
	private List<Integer> trashIds = new ArrayList<Integer>();
	/**
	 * Hold the last parsed texts, so loadLists reparses a list only when its public static text
	 * has been replaced.
	 */
	private String lastIdsText = "";
	private String lastTrashIdsText = "";
	
	public static String idsText;
	public static String trashIdsText;
	public static short pickupRadius;

	static {
		// The lists and the radius are settings: a JAD attribute or a system property.
		idsText = main.GameMidlet.setting("AutoPickIds", "0");
		trashIdsText = main.GameMidlet.setting("AutoTrashIds", "");
		// A non-numeric radius setting makes parseShort throw during class initialization.
		pickupRadius = Short.parseShort(main.GameMidlet.setting("AutoPickRadius", "0"));
	}
	
	private ItemAutoHandler() {
		loadLists();
		loadFlags();
	}
	
	private void loadFlags() {
		this.autoPickup = DataStore.getInt("AutoNhat") == 1;
		this.autoTrash = DataStore.getInt("AutoVutDoRac") == 1;
	}
	
	private void saveFlags() {
		DataStore.putValue("AutoNhat", autoPickup ? 1 : 0);
		DataStore.putValue("AutoVutDoRac", autoTrash ? 1 : 0);
	}

	public static ItemAutoHandler getInstance() {
		if (instance == null)
			instance = new ItemAutoHandler();
		return instance;
	}
	
	/**
	 * Splits on semicolons and skips parts that are not integers; for example "5; x;12" yields [5,
	 * 12].
	 */
	public void loadLists() {
		if (!idsText.equals(lastIdsText)) {
			pickupIds.clear();
			// Because the radius is refreshed only here, a new pickupRadius takes effect only once
			// idsText also changes.
			circleRadius = pickupRadius;
			if (idsText != null && !idsText.trim().isEmpty()) {
				String[] parts = idsText.split(";");
				for (int i = 0; i < parts.length; i++) {
					try {
						int value = Integer.parseInt(parts[i].trim());
						pickupIds.add(new Integer(value));
					} catch (NumberFormatException e) {}
				}
			}
			lastIdsText = idsText;
		}
		if (!trashIdsText.equals(lastTrashIdsText)) {
			trashIds.clear();
			if (trashIdsText != null && !trashIdsText.trim().isEmpty()) {
				String[] parts = trashIdsText.split(";");
				for (int i = 0; i < parts.length; i++) {
					try {
						int value = Integer.parseInt(parts[i].trim());
						trashIds.add(new Integer(value));
					} catch (NumberFormatException e) {}
				}
			}
			lastTrashIdsText = trashIdsText;
		}
	}
	
	public void tick() {
		// While travelling the whole tick is skipped, including the list reload.
		if(MapController.isTravelling())
			return;

		loadLists();
		autoPick();
		autoDiscard();
	}
	
	public void paint(ScaledGraphics canvas) {
		if (!autoPickup)
			return;
		canvas.setColor(65280);
		// Player coordinates minus the camera offset give the circle centre in screen space; the
		// loop joins 360 one-degree points, and the final line closes the circle.
		int centerX = MobSkin.player().x - Camera.x;
		int centerY = MobSkin.player().y - Camera.y;
		int prevX = centerX + circleRadius;
		int prevY = centerY;

		for (int angle = 1; angle <= 360; ++angle) {
			double radians = Math.toRadians(angle);
			int nextX = centerX + (int) (circleRadius * Math.cos(radians));
			int nextY = centerY + (int) (circleRadius * Math.sin(radians));

			canvas.drawLine(prevX, prevY, nextX, nextY);
			prevX = nextX;
			prevY = nextY;
		}
		canvas.drawLine(prevX, prevY, centerX + circleRadius, centerY);
	}
	
	private boolean autoPick() {
		// On this map the method returns true at once and leaves picking unchanged.
		int homeMapId = 21 + MobSkin.player().race;
		if (DeviceInfo.mapId == homeMapId)
			return true;

		if (!autoPickup || GameScreen.groundItems.size() == 0) {
			this.picking = false;
        	return false;
        }
		boolean anyTarget = false;    
		// Walks backwards because removeElementAt(i) shifts later elements down, so indices not
		// yet visited stay valid.
		for (int i = GameScreen.groundItems.size() - 1; i >= 0; i--) {
			AuraSprite itemMap = (AuraSprite) GameScreen.groundItems.elementAt(i);
			if (itemMap == null)
                continue;
			
			int distance = Geometry.distance(MobSkin.player().x, MobSkin.player().y, itemMap.x, itemMap.y);
            
			// With radius 80, an item at distance 50 is in range and one at 90 is not; with radius
			// 0 every item is in range.
			boolean inRange = circleRadius == 0 || distance <= circleRadius;
			boolean targetOk = isPickTarget(itemMap) && inRange;
			if (targetOk)
                anyTarget = true;
			
			// these templates are dropped from the map list instead of being picked
			if ((itemMap.template.id >= 828 && itemMap.template.id <= 842) || itemMap.template.id == 859 || itemMap.template.id == 362 || (itemMap.template.id >= 353 && itemMap.template.id <= 360))
				GameScreen.groundItems.removeElementAt(i);
			else if (GameClock.getTime() - lastPickTime > 550L && targetOk) {
				picking = true;
				MobSkin.player().currentTarget = null;
				// For own items, distances 61 to 99 set a move target and 100 or more teleport,
				// but the pick request is sent in every case.
				if (itemMap.ownerId == MobSkin.player().id) {
					if (distance > 60 && distance < 100)
						MobSkin.player().moveTarget = new IndexTriple(itemMap.x, itemMap.y);
                    if (distance >= 100) {
                    	Teleporter.teleport(itemMap.x, itemMap.y);
                    }

                    ChatService.getInstance().pickItem(itemMap.id);
                    lastPickTime = GameClock.getTime();
				} else if (itemMap.ownerId == -1 && distance <= 60 || itemMap.template.id == 74) {
                    ChatService.getInstance().pickItem(itemMap.id);
                    lastPickTime = GameClock.getTime();
				}
			}
		}
		if (!anyTarget)
            picking = false;
		return anyTarget;
	}
	
	private void autoDiscard() {
		if (!autoTrash || MobSkin.busy || GameClock.getTime() < nextDiscardTime || trashIds.size() <= 0)
            return;
		if (MobSkin.player() == null)
			return;

		// Drops only the first bag slot that is on the trash list and not valuable, one per call,
		// passing the slot index to send.
		for (int i = 0; i < MobSkin.player().bag.length; i++) {
			Item item = MobSkin.player().bag[i];
			if (item != null) {
				boolean match = false;
				for (int j = 0; j < trashIds.size(); j++) {
					if (item.template.id == trashIds.get(j).intValue()) {
						match = true;
						break;
					}
				}
				if (!match || isValuable(item))
					continue;

				ChatService.getInstance().send((byte) 2, (byte) 1, (byte) i, (short) -1);
				nextDiscardTime = GameClock.getTime() + 500L;
				return;
			}
		}
		nextDiscardTime = GameClock.getTime() + 1500L;
	}
	
	/**
	 * Items reported valuable here are never dropped: listed option kinds, kinds 127 to 135,
	 * option names starting with "$", template level above 10, or titles containing the given
	 * words after lowercasing.
	 */
	private boolean isValuable(Item item) {
		if (item == null)
            return false;

		if (item.extra != null)
			for (int i = 0; i < item.extra.length; i++) {
				Extra option = item.extra[i];
				if (option != null) {
					int kind = option.type;
					if (kind == 102 || kind == 107 || kind == 86 || kind == 87 || kind == 206 || kind == 207)
						return true;

					if (OptionTemplates.name(kind) != null && OptionTemplates.name(kind).startsWith("$"))
						return true;

					if (kind >= 127 && kind <= 135)
						return true;
				}
			}
		if (item.template != null) {
			if (item.template.level > 10)
				return true;

			if (item.template.title != null) {
				String title = item.template.title.toLowerCase();
				if (title.contains("thần") || title.contains("hủy diệt") || title.contains("thiên sứ"))
					return true;
			}
		}
		return false;
	}
	
	private boolean isPickTarget(AuraSprite itemMap) {
		boolean match = false;
		for (Iterator<Integer> iterator = pickupIds.iterator(); iterator.hasNext();) {
			Integer i = iterator.next();
			if (i.intValue() == 0 || i.intValue() == itemMap.template.id) {
				match = true;
				break;
			}
		}
		if (!match)
            return false;
		// When this setting is on, only the player's own items and unowned ones (ownerId -1)
		// qualify.
		if (AutoSettings.ownItemsOnly)
			return itemMap.ownerId == MobSkin.player().id || itemMap.ownerId == -1;
		return true;
	}
	
	public boolean isPicking() {
		return picking;
	}
	
	public void showMenu() {
		MenuList items = new MenuList();
		// The action codes 1 and 2 come back to onMessage on the singleton.
		items.addElement(new MenuItem("Nhặt Item\n" + ChatNotifier.getInstance().getName(autoPickup), getInstance(), 1, null));
		items.addElement(new MenuItem("Vứt Item\n" + ChatNotifier.getInstance().getName(autoTrash), getInstance(), 2, null));
        
		main.GameStarter.menu.show(items);
	}
	
	@Override
	public void onMessage(int action, Object data) {
		// The action codes are the ones given to the menu items in showMenu, and each toggle is
		// saved straight away.
		switch (action) {
		case 1:
			autoPickup = !autoPickup;
			Console.info.show("Nhặt Item\n" + ChatNotifier
					.getInstance().getName(autoPickup), 0);
			saveFlags();
			break;
		
		case 2:
			autoTrash = !autoTrash;
			Console.info.show("Vứt Item\n" + ChatNotifier
					.getInstance().getName(autoTrash), 0);
			saveFlags();
			break;
		}
	}

}
