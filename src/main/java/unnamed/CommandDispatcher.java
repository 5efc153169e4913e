/*
 * Runs a client action chosen by the command name fixed at construction whenever a message
 * arrives, ignoring the message code and payload. The two item commands scan the player's bag for
 * the first slot holding any listed item id and send that slot index through the chat service, or
 * show a console notice when none matches. The other two delegate to the map controller, and
 * unmatched names do nothing.
 */
package unnamed;

public class CommandDispatcher implements Drawable {

    private int commandId;
    private String commandName;

    public CommandDispatcher(int commandId, String commandName) {
        this.commandId = commandId;
        this.commandName = commandName;
    }

    @Override
    public void onMessage(int code, Object payload) {
        // The switch reads commandName, not code, so a null commandName throws
        // NullPointerException here.
        switch (commandName) {
            case "useCapsule":
                useCapsuleItem();
                break;
            case "usePorata":
                usePorataItem();
                break;
            case "menuZone":
                openZoneMenu();
                break;
            case "toggleDebug":
                stopTravel();
                break;
        }
    }

    private void usePorataItem() {
        // Slots are checked in order, so the lowest slot holding any of these ids wins, whatever
        // their listed order.
        byte index = findSlotIndex(new short[]{1411, 921, 454});
        if (index == -1) {
            Console.info.show("Không tìm thấy bông tai", 0);
            return;
        }
        ChatService.getInstance().send((byte) 0x00, (byte) 1, index, (short) -1);
    }

    private void useCapsuleItem() {
        byte index = findSlotIndex(new short[]{194, 193});
        if (index == -1) {
            Console.info.show("Không tìm thấy capsule", 0);
            return;
        }
        ChatService.getInstance().send((byte) 0x00, (byte) 1, index, (short) -1);
    }

    // Returns the first bag slot holding one of the given item ids, or -1.
    private static byte findSlotIndex(short[] itemIds) {
        MobSkin player = MobSkin.player();
        for (byte i = 0; i < player.bag.length; i++) {
            Item slot = player.bag[i];
            if (slot == null) {
                continue;
            }
            for (short id : itemIds) {
                if (slot.template.id == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static void openZoneMenu() {
        MapController.openZoneMenu();
    }

    private void stopTravel() {
        MapController.resetState();
    }
}
