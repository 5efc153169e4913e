package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemAutoHandler implements MessageListener {
	
	private static ItemAutoHandler instance;
	
	public boolean autoPickup;
	public boolean autoTrash;
	
	private int circleRadius = 0;
	private long lastActionTime;
	private long nextCheckTime;
	private boolean picking;
	
	private List<Integer> pickupIds = new ArrayList<Integer>();
	private List<Integer> trashIds = new ArrayList<Integer>();
	private String lastIdsText = "";
	private String lastTrashIdsText = "";
	
	public static String idsText;
	public static String trashIdsText;
	public static short pickupRadius;
	
	private ItemAutoHandler() {
		loadLists();
		loadFlags();
	}
	
	private void loadFlags() {
		this.autoPickup = settings.getInt("AutoNhat") == 1;
		this.autoTrash = settings.getInt("AutoVutDoRac") == 1;
	}
	
	private void saveFlags() {
		settings.putInt("AutoNhat", autoPickup ? 1 : 0);
		settings.putInt("AutoVutDoRac", autoTrash ? 1 : 0);
	}

	public static ItemAutoHandler getInstance() {
		if (instance == null)
			instance = new ItemAutoHandler();
		return instance;
	}
	
	public void loadLists() {
		// Each list is re-parsed only when its text differs from the last parsed text. idsText and
		// trashIdsText must be non-null here, since equals is called on them.
		if (!idsText.equals(lastIdsText)) {
			pickupIds.clear();
			// The circle radius is refreshed only when the pickup text changes, not when
			// pickupRadius alone changes.
			circleRadius = pickupRadius;
			if (idsText != null && !idsText.trim().isEmpty()) {
				// Entries that are not integers are dropped silently and duplicates are kept, so
				// "12; x;0" gives [12, 0].
				String[] ss = idsText.split(";");
				for (int i = 0; i < ss.length; i++) {
					try {
						int parseInt = Integer.parseInt(ss[i].trim());
						pickupIds.add(new Integer(parseInt));
					} catch (NumberFormatException e) {}
				}
			}
			lastIdsText = idsText;
		}
		if (!trashIdsText.equals(lastTrashIdsText)) {
			trashIds.clear();
			if (trashIdsText != null && !trashIdsText.trim().isEmpty()) {
				String[] ss = trashIdsText.split(";");
				for (int i = 0; i < ss.length; i++) {
					try {
						int parseInt = Integer.parseInt(ss[i].trim());
						trashIds.add(new Integer(parseInt));
					} catch (NumberFormatException e) {}
				}
			}
			lastTrashIdsText = trashIdsText;
		}
	}
	
	public void tick() {
		if(MapController.isPendingRefresh())
			return;

		loadLists();
		autoPick();
		autoDiscard();
	}
	
	public void paint(Canvas canvas) {
		if (!autoPickup)
			return;
		canvas.setColor(65280);
		int centerX = Player.getMyPlayer().x - GameScreen.camX;
		int centerY = Player.getMyPlayer().y - GameScreen.camY;
		int firstX = centerX + circleRadius;
		int firstY = centerY;

		// The circle is drawn as 360 one-degree chords, then closed back to the starting point.
		for (int angle = 1; angle <= 360; ++angle) {
			double radians = Math.toRadians(angle);
			int nextX = centerX + (int) ((double) circleRadius * Math.cos(radians));
			int nextY = centerY + (int) ((double) circleRadius * Math.sin(radians));

			canvas.drawLine(firstX, firstY, nextX, nextY);
			firstX = nextX;
			firstY = nextY;
		}
		canvas.drawLine(firstX, firstY, centerX + circleRadius, centerY);
	}
	
	private boolean autoPick() {
		int mapId = 21 + Player.getMyPlayer().range;
		// On this map the method returns before changing the picking flag.
		if (TileMap.mapId == mapId)
			return true;

		if (!autoPickup || GameScreen.itemMaps.size() == 0) {
			this.picking = false;
        	return false;
        }
		boolean locked = false;    
		// The loop walks backwards so that removeElementAt(i) does not shift items that have not
		// been visited yet.
		for (int i = GameScreen.itemMaps.size() - 1; i >= 0; i--) {
			ItemMap itemMap = (ItemMap) GameScreen.itemMaps.elementAt(i);
			if (itemMap == null)
                continue;
			
			int distance = Geometry.distance(Player.getMyPlayer().x, Player.getMyPlayer().y, itemMap.x, itemMap.y);
            
			// A radius of 0 means there is no distance limit.
			boolean inRange = circleRadius == 0 || distance <= circleRadius;
			boolean targetOk = isPickTarget(itemMap) && inRange;
			if (targetOk)
                locked = true;
			
			// these templates are dropped from the map list instead of being picked
			if ((itemMap.template.id >= 828 && itemMap.template.id <= 842) || itemMap.template.id == 859 || itemMap.template.id == 362 || (itemMap.template.id >= 353 && itemMap.template.id <= 360))
				GameScreen.itemMaps.removeElementAt(i);
			else if (Clock.getTime() - lastActionTime > 550L && targetOk) {
				picking = true;
				Player.getMyPlayer().target = null;
				// Own items are picked at any distance: walk there if between 60 and 100, teleport
				// there if 100 or more.
				if (itemMap.ownerId == Player.getMyPlayer().charId) {
					if (distance > 60 && distance < 100)
						Player.getMyPlayer().moveTarget = new Position(itemMap.x, itemMap.y);
                    if (distance >= 100) {
                    	Teleporter.teleport(itemMap.x, itemMap.y);
                    }

                    Service.getInstance().pickItem(itemMap.itemMapId);
                    lastActionTime = Clock.getTime();
				} else if (itemMap.ownerId == -1 && distance <= 60 || itemMap.template.id == 74) {
                    Service.getInstance().pickItem(itemMap.itemMapId);
                    lastActionTime = Clock.getTime();
				}
			}
		}
		// Any in-range target keeps picking true, even if the throttle skipped it.
		if (!locked)
            picking = false;
		return locked;
	}
	
	private void autoDiscard() {
		if (!autoTrash || Player.getMyPlayer().busy || Clock.getTime() < nextCheckTime || trashIds.size() <= 0)
            return;
		if (Player.getMyPlayer() == null)
			return;

		for (int i = 0; i < Player.getMyPlayer().bagItems.length; i++) {
			Item item = Player.getMyPlayer().bagItems[i];
			if (item != null) {
				boolean match = false;
				for (int x = 0; x < trashIds.size(); x++) {
					if (item.template.id == ((Integer) trashIds.get(x)).intValue()) {
						match = true;
						break;
					}
				}
				// A listed item is still kept if isValuable accepts it. One match among its
				// options, level or name is enough.
				if (!match || isValuable(item))
					continue;

				Service.getInstance().sendAction((byte) 2, (byte) 1, (byte) i, (short) -1);
				// At most one item is discarded per call. The next check comes 500 ms after a
				// discard, or 1500 ms after a scan with no match.
				nextCheckTime = Clock.getTime() + 500L;
				return;
			}
		}
		nextCheckTime = Clock.getTime() + 1500L;
	}
	
	private boolean isValuable(Item item) {
		if (item == null)
            return false;

		if (item.options != null)
			for (int i = 0; i < item.options.length; i++) {
				ItemOption option = item.options[i];
				if (option != null && option.optionTemplate != null) {
					int kind = option.optionTemplate.id;
					if (kind == 102 || kind == 107 || kind == 86 || kind == 87 || kind == 206 || kind == 207)
						return true;

					if (option.optionTemplate.name != null && option.optionTemplate.name.startsWith("$"))
						return true;

					if (kind >= 127 && kind <= 135)
						return true;
				}
			}
		if (item.template != null) {
			if (item.template.level > 10)
				return true;

			if (item.template.name != null) {
				String title = item.template.name.toLowerCase();
				if (title.contains("thần") || title.contains("hủy diệt") || title.contains("thiên sứ"))
					return true;
			}
		}
		return false;
	}
	
	private boolean isPickTarget(ItemMap itemMap) {
		boolean match = false;
		for (Iterator<Integer> iterator = pickupIds.iterator(); iterator.hasNext();) {
			Integer i = (Integer) iterator.next();
			// An id of 0 in the pickup list matches every template.
			if (i.intValue() == 0 || i.intValue() == itemMap.template.id) {
				match = true;
				break;
			}
		}
		if (!match)
            return false;
		if (AutoSettings.ownItemsOnly)
			return itemMap.ownerId == Player.getMyPlayer().charId || itemMap.ownerId == -1;
		return true;
	}
	
	public boolean isPicking() {
		return picking;
	}
	
	public void showInfo() {
		ItemList items = new ItemList();
		items.addElement(new MenuItem("Nhặt Item\n" + TextProvider.getText().getString(autoPickup), getInstance(), 1, null));
		items.addElement(new MenuItem("Vứt Item\n" + TextProvider.getText().getString(autoTrash), getInstance(), 2, null));
        
		main.menuList.show(items);
	}
	
	@Override
	public void onMessage(int action, Object data) {
		// The action codes are the ones given to the menu items in showInfo, and each toggle is
		// saved straight away.
		switch (action) {
		case 1:
			autoPickup = !autoPickup;
			GameScreen.infoPanel.setText("Nhặt Item\n" + TextProvider
					.getText().getString(autoPickup), 0);
			saveFlags();
			break;
		
		case 2:
			autoTrash = !autoTrash;
			GameScreen.infoPanel.setText("Vứt Item\n" + TextProvider
					.getText().getString(autoTrash), 0);
			saveFlags();
			break;
		}
	}

}
