package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Sends the client's requests: each is a ByteMarker written through the session. Request opcodes
 * (client to server) by job: -101 login; 1-19 world and play; 20-29 popups and panels; 30-39 map
 * travel; 40-49 boss finder and commands; 50-69 beans, pick-up, items and sets; 70-79 daily quest.
 */
public final class ChatService {
    private static ChatService instance;

    public static ChatService getInstance() {
        if (instance == null) {
            // Created on first use and kept for every later call.
            instance = new ChatService();
        }
        return instance;
    }

    /** Writes one request: each field by its type (Byte, Short, Integer, String, byte[]). */
    private static void write(int opcode, Object... fields) {
        AppState.send(message(opcode, fields));
    }

    /** A message of the fields written in order, by type (Byte, Short, Integer, String, byte[]). */
    static ByteMarker message(int opcode, Object... fields) {
        // The opcode is cut to a byte; -101 and the 1..80 requests all fit.
        ByteMarker message = new ByteMarker((byte) opcode);
        DataOutputStream out = message.writer();
        try {
            for (Object field : fields) {
                // Sizes: Byte 1 byte, Short 2, Integer 4 big-endian, String a 2-byte length then
                // modified UTF-8, byte[] raw with no length. Any other type, and null, writes
                // nothing.
                if (field instanceof Byte) {
                    out.writeByte((Byte) field);
                } else if (field instanceof Short) {
                    out.writeShort((Short) field);
                } else if (field instanceof Integer) {
                    out.writeInt((Integer) field);
                } else if (field instanceof String) {
                    out.writeUTF((String) field);
                } else if (field instanceof byte[]) {
                    out.write((byte[]) field);
                }
            }
        } catch (IOException e) {
            // A failed write is printed, and the message is still returned with the fields written
            // so far.
            e.printStackTrace();
        }
        return message;
    }

    /** Log in; mode 1 logs in with the user name the server handed out. */
    public void login(String user, String pass, String version, byte mode) {
        // Fields go in order: three UTF strings, then the mode byte.
        write(-101, user, pass, version, mode);
    }

    /** Enter the game with the chosen character: the server answers with its map and world. */
    public void selectCharacter(int charId) {
        // charId is boxed as an Integer, so it goes as 4 bytes.
        write(1, charId);
    }
    /** The time since the last pause (-121) and resume (-120), and when each came. */
    public static long pauseElapsed;
    public static long pauseBase;
    public static long resumeElapsed;
    public static long resumeBase;

    /** The player stands at (x, y): the server moves it in its world. */
    public void move(short x, short y) {
        write(2, x, y);
    }

    /** Chooses the option of that index of the server's option menu (-125). */
    public void selectOption(byte index) {
        write(3, index);
    }

    /** Answers the server's pause with the time since the last one. */
    public void pause() {
        pauseBase = GameClock.getTime();
        // The elapsed time is cut to int before sending.
        write(4, (byte) 0, (int) pauseElapsed);
    }

    public void resume() {
        resumeBase = GameClock.getTime();
        write(4, (byte) 1, (int) resumeElapsed);
    }

    /** Hands the server the data it keeps in the client (-110): its id (-1: none) and bytes. */
    public void sendCachedData(byte mode, int id, byte[] data) {
        // The length goes as a short before the bytes, since a raw byte[] carries no length of its
        // own; null data sends length 0 and no bytes.
        write(5, mode, id, (short) (data == null ? 0 : data.length), data == null ? new byte[0] : data);
    }

    /** The hotkey bar (-113) the client now holds. */
    public void sendHotkeys(byte[] bar) {
        write(6, bar);
    }

    /** Leaves the world of the last login before the next one. */
    public void clearSession() {
        MapScreen.getInstance().init();
        // -1 means no map, and mapName() then gives "".
        DeviceInfo.mapId = -1;
    }
    /** Asks for the server's notices: the server answers with a popup (message 20). */
    public void askNotices() {
        write(20);
    }
    /** Asks the server for the effect data of a mob template that failed to load (request 80). */
    public void askEffectData(int templateId) {
        write(80, (short) templateId);
    }

    /** Tells the server of a clan emblem the client holds (request 21): the low byte of its key. */
    public void registerImageKey(byte key) {
        write(21, key);
    }

    /** Sends where the player stands (LayoutCell's step): the server moves it in its world. */
    public void sendPosition() {
        MobSkin player = MobSkin.player();
        move((short) player.x, (short) player.y);
    }

    /** Whether an NPC's menu work waits (menuPending). */
    public boolean hasPending() {
        return menuPending;
    }

    /** Chooses a clan emblem by its key: type 2 founds the clan of that name with it, type 4 changes it. */
    public void chooseEmblem(byte type, byte key, String name) {
        write(22, type, key, name);
    }


    /** Takes a link of the current map (LinkTable.Link): its kind, its destination, then its values
     * (NPC id and options, capsule destination index; none to walk). The server answers with the new
     * map. */
    public void takeLink(int kind, int toMap, int[] info) {
        // Null info sends no values. The layout is byte kind, short map, byte count, then count
        // shorts; each value is cut to a short.
        int count = info == null ? 0 : info.length;
        Object[] fields = new Object[3 + count];
        fields[0] = Byte.valueOf((byte) kind);
        fields[1] = Short.valueOf((short) toMap);
        fields[2] = Byte.valueOf((byte) count);
        for (int i = 0; i < count; i++) {
            fields[3 + i] = Short.valueOf((short) info[i]);
        }
        write(30, fields);
    }
    /** Asks for the current map's zone list: the server answers with message 70. */
    public void askZones() {
        write(40);
    }

    /** Changes to the zone of that number of the current map: the server answers with the zone (-32, -67). */
    public void changeZone(int zone) {
        // The zone goes as one byte.
        write(41, (byte) zone);
    }

    /** Attacks mobs (MenuList of BitStepDecoder, sent by their index in Registry.entries) and
     * characters (MenuList of MobSkin, sent by id) with the attack of that type: byte type, byte n,
     * n x byte index, byte m, m x int id. The server answers with each HP (message 71). */
    public void attack(MenuList mobs, MenuList chars, int type) {
        java.util.Vector fields = new java.util.Vector();
        fields.addElement(Byte.valueOf((byte) type));
        fields.addElement(Byte.valueOf((byte) mobs.size()));
        for (int i = 0; i < mobs.size(); i++) {
            // Each mob is sent as its position in Registry.entries at the time of the call, cut to
            // a byte.
            fields.addElement(Byte.valueOf((byte) Registry.entries.indexOf(mobs.elementAt(i))));
        }
        fields.addElement(Byte.valueOf((byte) chars.size()));
        for (int i = 0; i < chars.size(); i++) {
            fields.addElement(Integer.valueOf(((MobSkin) chars.elementAt(i)).id));
        }
        // write takes an Object array, so the built Vector is copied into one.
        Object[] all = new Object[fields.size()];
        fields.copyInto(all);
        write(42, all);
    }

    /** Uses (action 0) or drops (action 2) an item of a place (1 = bag): the slot of that index, or with
     * index -1 the first slot holding the template. */
    public void send(byte action, byte place, byte index, short templateId) {
        write(50, action, place, index, templateId);
    }

    /** Moves the stack of that index: type 1 from the box to the bag, type 4 from the bag to the body (wear). */
    public void send(byte type, byte index) {
        write(51, type, index);
    }

    /** Sells an item of a place (1 = bag): action 0 asks its price (index = slot + 3), action 1 sells one of the slot. */
    public void sellItem(byte action, byte type, short index) {
        write(52, action, type, index);
    }

    /** Buys the item template, paying gold (type 0) or gems (type 1); quantity 0 buys one. */
    public void buyItem(byte type, int itemId, int quantity) {
        write(53, type, itemId, quantity);
    }

    /** A clan message: type 1 asks the clan for beans. */
    public void sendClanMessage(int type, String text, int id) {
        write(54, (byte) type, text, id);
    }

    /** Gives a bean to the clan request of that id. */
    public void givePean(int requestId) {
        write(55, requestId);
    }

    /** Picks up the ground item of that id. */
    public void pickItem(int groundItemId) {
        write(56, groundItemId);
    }

    /** Menu work pending: the NPC's next menus are answered from the texts queueMenuTexts queued. */
    public boolean menuPending;
    private short pendingNpc;
    private final java.util.Vector pendingTexts = new java.util.Vector();

    /** Talks to an NPC: the server answers with its menu (message 94). */
    public void talkToNpc(int npcId) {
        write(70, (short) npcId);
    }

    /** Chooses an option of the NPC's menu by index. */
    public void sendCommand(short npcId, byte option) {
        write(71, npcId, option);
    }

    /** Queues the options to choose, by text, in the NPC's next menus ("" fits no option). */
    public void queueMenuTexts(short npcId, String... texts) {
        synchronized (this.pendingTexts) {
            // A new queue replaces any earlier one, and it applies to this NPC only.
            this.pendingNpc = npcId;
            this.pendingTexts.removeAllElements();
            for (int i = 0; i < texts.length; i++) {
                this.pendingTexts.addElement(texts[i]);
            }
            this.menuPending = true;
        }
    }

    /**
     * An NPC's menu arrived: the first queued text found among its options is chosen, the texts
     * queued before it are dropped. A menu without options (the talk ended) or with none of the
     * texts ends the menu work.
     */
    public void menuShown(short npcId, String[] options) {
        synchronized (this.pendingTexts) {
            // Menus of another NPC, or menus arriving when nothing is queued, leave the queue as
            // it is.
            if (!this.menuPending || npcId != this.pendingNpc) {
                return;
            }
            // Texts are popped as they are tried, so a text that misses this menu is gone for
            // later menus too.
            while (options.length > 0 && !this.pendingTexts.isEmpty()) {
                String text = (String) this.pendingTexts.elementAt(0);
                this.pendingTexts.removeElementAt(0);
                for (int i = 0; i < options.length; i++) {
                    // Texts match regardless of case. On a match the texts after it stay queued,
                    // and the work stays pending for the next menu.
                    if (options[i].equalsIgnoreCase(text)) {
                        sendCommand(npcId, (byte) i);
                        return;
                    }
                }
            }
            // Reached on an empty menu or when every queued text missed.
            this.pendingTexts.removeAllElements();
            this.menuPending = false;
        }
    }

    /** Sends the typed text as chat to the zone. */
    public void sendChat(String text) {
        write(72, text);
    }

    /** The dead player goes home, alive again. */
    public void returnHome() {
        write(73);
    }

    /** Clicks the NPC of that id on the map. */
    public void clickNpc(int npcId) {
        write(74, npcId);
    }
}
