package unnamed;

/**
 * The current map's zone list (GameRegistry.getCurrentMap()): per zone, the number of characters
 * in it; null until the server first sends it. Shown as a menu: the zone chosen is entered.
 */
public final class ZoneList implements Drawable {
    public int[] entries;

    /** The server's zone list arrived: it is kept and shown. */
    public void show(int[] zones) {
        // The array is kept as given, without a copy.
        this.entries = zones;
        MenuList list = new MenuList("Khu");
        for (int i = 0; i < zones.length; i++) {
            // Each item carries its zone index as its message id, so onMessage receives the zone
            // number. The current zone is marked with a star.
            list.addElement(new MenuItem("Khu " + i + (i == DeviceInfo.zoneId ? " *" : "") + "\n" + zones[i] + " ng\u01b0\u1eddi", this, i, null));
        }
        main.GameStarter.menu.show(list);
    }

    public void onMessage(int zone, Object data) {
        ChatService.getInstance().changeZone(zone);
    }
}
