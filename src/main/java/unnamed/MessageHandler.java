package unnamed;

import main.GameStarter;

/**
 * The sessions' message handler: reads the messages of the world that no other handler reads and
 * passes the rest to ColorFader.handleMessage. Its own opcodes (server to client) by job: 11 the
 * character list; 1-19 and the long-frame opcodes -32, -66, -67, -74, -87, 66 world and play; 20-29
 * popups and panels; 53-59 effects; 60-69 map travel; 70-79 boss finder and commands; 80-92 beans,
 * pick-up, items and sets; 94-99 daily quest.
 */
public final class MessageHandler implements SettingsListener {
    /** A destination chosen from the capsule's list: the hop of kind 4 to the map of that name. */
    private static final Drawable CAPSULE_HOP = new Drawable() {
        public void onMessage(int index, Object name) {
            ChatService.getInstance().takeLink(4, TravelState.indexOf((String) name), new int[] {index});
        }
    };

    public void handleMessage(ByteMarker message) {
        // Any exception while reading drops only this message: its stack trace is printed and
        // handling goes on with the next message.
        try {
            switch (message.opcode) {
                case 11: {
                    // the account's characters: byte n, then per character int id, utf name,
                    // short head, body and leg parts, byte level; the character choice shows them
                    java.io.DataInputStream in = message.data();
                    // The count is a signed byte: above 127 it reads negative, the array
                    // allocation throws, and the catch drops the message.
                    MainMenu.frames = new MenuFrame[in.readByte()];
                    for (int i = 0; i < MainMenu.frames.length; i++) {
                        MenuFrame frame = new MenuFrame();
                        frame.charId = in.readInt();
                        frame.name = in.readUTF();
                        frame.headId = in.readShort();
                        frame.bodyId = in.readShort();
                        frame.legId = in.readShort();
                        frame.level = in.readByte();
                        MainMenu.frames[i] = frame;
                    }
                    // Built only after every frame is read, so the choice sees the whole list.
                    MainMenu menu = new MainMenu();
                    menu.initMenu((byte) MainMenu.frames.length);
                    GameStarter.switchScreen(menu);
                    break;
                }
                case -128: case -127: case -126: case -125: case -124: case -123: case -122: case -121:
                case -120: case -119: case -117: case -116: case -115: case -113: case -111: case -110:
                case -106: case -105: case -103: case -102: case -101: case -100: case -89: case 31:
                case 42: case 48: case 51: case 52: case 93: case 100: case 101: case 102: case 113:
                case 114: case 121: case 122: case 123: case 124: case 125:
                    // These opcodes belong to ColorFader.
                    ColorFader.handleMessage(message);
                    break;
                case -87: {
                    // item templates: short n, n x (short id, byte kind, byte level, utf title,
                    // utf label, byte priority, int count, short width, short height, bool visible, short icon)
                    java.io.DataInputStream in = message.data();
                    // Java evaluates constructor arguments left to right, so the reads follow the
                    // wire order. A count of zero or less registers nothing.
                    for (int n = in.readShort(); n > 0; n--) {
                        ConfigBlock template = new ConfigBlock(in.readShort(), in.readByte(), in.readByte(), in.readUTF(), in.readUTF(), in.readByte(), in.readInt(), in.readShort(), in.readShort(), in.readBoolean());
                        // The icon comes after the constructor's fields on the wire, so it is read
                        // last.
                        template.iconId = in.readShort();
                        ItemRegistry.register(template);
                    }
                    break;
                }
                case -66: {
                    // map names: short n, n x (short id, utf name)
                    java.io.DataInputStream in = message.data();
                    int n = in.readShort();
                    // The table grows to the largest id seen, and ids never sent stay null. For
                    // example, ids 0 and 5 give six slots with 1..4 null.
                    String[] names = new String[0];
                    for (int i = 0; i < n; i++) {
                        int id = in.readShort();
                        if (id >= names.length) {
                            String[] grown = new String[id + 1];
                            System.arraycopy(names, 0, grown, 0, names.length);
                            names = grown;
                        }
                        names[id] = in.readUTF();
                    }
                    // Published only after the whole list is read, so a read that fails keeps the
                    // old names.
                    DeviceInfo.mapNames = names;
                    break;
                }
                case -32: {
                    // the map entered: short map, byte zone, byte width, byte height (tiles),
                    // width x height tile bytes row by row, short x, short y of the player
                    java.io.DataInputStream in = message.data();
                    // The previous zone's lists are emptied first; the -67 that follows fills them
                    // again.
                    MapScreen.getInstance().init();
                    DeviceInfo.mapId = in.readShort();
                    DeviceInfo.zoneId = in.readByte();
                    // Width and height are unsigned, up to 255 tiles each. For example, 40 x 20
                    // reads 800 tile bytes.
                    DeviceInfo.columns = in.readUnsignedByte();
                    DeviceInfo.rows = in.readUnsignedByte();
                    byte[] tiles = new byte[DeviceInfo.columns * DeviceInfo.rows];
                    // readFully throws EOFException when fewer tile bytes remain; the message is
                    // then dropped after init has already cleared the zone.
                    in.readFully(tiles);
                    TileMap.tiles = tiles;
                    MobSkin.player().x = in.readShort();
                    MobSkin.player().y = in.readShort();
                    // Entered only once the tiles and the player's position are set.
                    GameScreen.instance().enter();
                    break;
                }
                case 1:
                    // the player: character fields, then int gold
                    MobSkin.player().read(message.data());
                    // Gold follows the character fields.
                    MobSkin.player().gold = message.data().readInt();
                    // HP of 0 or less counts as dead.
                    MobSkin.isDead = MobSkin.player().hp <= 0;
                    break;
                case -67: {
                    // the zone: byte n, n x character; byte n, n x mob; byte n, n x NPC; byte n, n x ground item
                    java.io.DataInputStream in = message.data();
                    // The four sections must be read in this order. A count of zero or less reads
                    // nothing for that section.
                    for (int n = in.readByte(); n > 0; n--) {
                        MobSkin character = new MobSkin();
                        character.read(in);
                        GameRegistry.entries.addElement(character);
                    }
                    for (int n = in.readByte(); n > 0; n--) {
                        Registry.entries.addElement(Bosses.read(in));
                    }
                    for (int n = in.readByte(); n > 0; n--) {
                        Registry.npcs.addElement(new CacheNode(in.readShort(), in.readByte(), in.readShort(), in.readShort(), in.readUTF()));
                    }
                    for (int n = in.readByte(); n > 0; n--) {
                        GameScreen.groundItems.addElement(GameScreen.readItem(in));
                    }
                    break;
                }
                case 2: {
                    // a character comes into the zone (character fields)
                    MobSkin character = new MobSkin();
                    character.read(message.data());
                    // Whatever Registry.find returns for the id is removed first, so a character
                    // entering again is not listed twice.
                    if (Registry.find(character.id) != null) {
                        GameRegistry.entries.removeElement(Registry.find(character.id));
                    }
                    GameRegistry.entries.addElement(character);
                    break;
                }
                case 3: {
                    // a character moves: int id, short x, short y
                    MobSkin character = Registry.find(message.data().readInt());
                    short x = message.data().readShort();
                    short y = message.data().readShort();
                    // An unknown id moves nobody.
                    if (character != null) {
                        character.x = x;
                        character.y = y;
                    }
                    break;
                }
                case 4:
                    // a character leaves the zone: int id
                    GameRegistry.entries.removeElement(Registry.find(message.data().readInt()));
                    break;
                case 5: {
                    // a mob: byte index, int hp, short x, short y
                    BitStepDecoder mob = Registry.mobs(message.data().readByte());
                    int hp = message.data().readInt();
                    short x = message.data().readShort();
                    short y = message.data().readShort();
                    if (mob != null) {
                        mob.setHit((byte) 0, hp);
                        mob.setPosition(x, y);
                    }
                    break;
                }
                case 6:
                    // a ground item drops (ground item fields)
                    GameScreen.groundItems.addElement(GameScreen.readItem(message.data()));
                    break;
                case 7: {
                    // a ground item leaves: short id, int id of the character that picked it (-1 none)
                    AuraSprite item = GameScreen.findItem(message.data().readShort());
                    MobSkin picker = Registry.find(message.data().readInt());
                    if (item != null && picker != null) {
                        // When a known character picks the item up, it is moved 10 px above that
                        // character instead of being removed. With no known picker, it is removed.
                        item.setPosition(picker.x, picker.y - 10);
                    } else if (item != null) {
                        GameScreen.groundItems.removeElement(item);
                    }
                    break;
                }
                case 8: {
                    // the equipment (place 0) or the bag (place 1): byte place, byte n,
                    // n x (short template, -1 empty; else int quantity)
                    java.io.DataInputStream in = message.data();
                    byte place = in.readByte();
                    Item[] items = new Item[in.readByte()];
                    for (int i = 0; i < items.length; i++) {
                        short template = in.readShort();
                        // A slot with template -1 stays null and has no quantity on the wire.
                        if (template != -1) {
                            items[i] = new Item(ItemRegistry.find(template), in.readInt());
                        }
                    }
                    // Any place other than 0 goes to the bag.
                    if (place == 0) {
                        MobSkin.player().slots = items;
                    } else {
                        MobSkin.player().bag = items;
                    }
                    break;
                }
                case 9: {
                    // an effect timer of the player: short type, int seconds (0: it ends)
                    short type = message.data().readShort();
                    int seconds = message.data().readInt();
                    // Any timer of this type is replaced; 0 or less ends it without adding a new
                    // one.
                    GameSession.activeTimers.removeElement(CountdownTimer.findTimer(type));
                    if (seconds > 0) {
                        GameSession.activeTimers.addElement(new CountdownTimer(type, seconds));
                    }
                    break;
                }
                case 20: {
                    // a popup: short npc (the NPC it speaks for, -1 none), utf text (pages parted
                    // by a blank line); it waits while another popup chain shows
                    short npc = message.data().readShort();
                    CacheNode node = null;
                    for (int i = 0; i < Registry.npcs.size(); i++) {
                        // No break, so the last NPC with a matching id wins; -1 or an unknown id
                        // passes null.
                        if (((CacheNode) Registry.npcs.elementAt(i)).id == npc) {
                            node = (CacheNode) Registry.npcs.elementAt(i);
                        }
                    }
                    ImageCache.build(message.data().readUTF(), node);
                    break;
                }
                case 54: {
                    // a HUD timer: byte type, utf label, int seconds (-1 without end)
                    byte type = message.data().readByte();
                    String label = message.data().readUTF();
                    int seconds = message.data().readInt();
                    CountdownTimer timer = CountdownTimer.findHudTimer(type);
                    // An existing HUD timer of this type is updated in place; otherwise one is
                    // added.
                    if (timer == null) {
                        timer = new CountdownTimer();
                        Registry.hudTimers.addElement(timer);
                    }
                    timer.configure(type, label, seconds);
                    break;
                }
                case 55: {
                    // a special mob's drop: byte mob index (a SpriteEffect falls onto its ground line)
                    BitStepDecoder mob = Registry.mobs(message.data().readByte());
                    // Only a SpriteEffect drops; other mobs and unknown indexes (null) are
                    // ignored.
                    if (mob instanceof SpriteEffect) {
                        ((SpriteEffect) mob).drop();
                    }
                    break;
                }
                case 60: {
                    // the used capsule's destinations: byte n, n x utf map name; the list waits for
                    // a choice (a hop of kind 4 takes one by its index)
                    String[] names = new String[message.data().readByte()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = message.data().readUTF();
                    }
                    // Kept even while travel is running, so it can pick its hop from these names.
                    ChatController.getInstance().pendingNames = names;
                    ChatController.getInstance().connected = true;
                    if (!MapController.isTravelling()) {
                        // no map travel waits for the list: the player chooses the hop
                        MenuList list = new MenuList("vCapsule");
                        for (int i = 0; i < names.length; i++) {
                            // The entry id is the index the hop sends back.
                            list.addElement(new MenuItem(names[i], CAPSULE_HOP, i, names[i]));
                        }
                        GameStarter.menu.show(list);
                    }
                    break;
                }
                case 70: {
                    // the zone list of the map: byte n, n x byte characters in the zone; the zone
                    // menu opens and the boss finder's wait for it ends
                    int[] zones = new int[message.data().readByte()];
                    for (int i = 0; i < zones.length; i++) {
                        zones[i] = message.data().readByte();
                    }
                    GameRegistry.getCurrentMap().show(zones);
                    // Cleared whether or not the zone menu shows.
                    BossFinderBot.getInstance().waitingForZones = false;
                    break;
                }
                case 71: {
                    // a character's HP after an attack: int id, int hp
                    MobSkin character = Registry.find(message.data().readInt());
                    int hp = message.data().readInt();
                    if (character != null) {
                        character.hp = hp;
                    }
                    // Compared by reference: only the player's own HP updates isDead. An unknown
                    // id gives null and never matches.
                    if (character == MobSkin.player()) {
                        MobSkin.isDead = hp <= 0;
                    }
                    break;
                }
                case 80: {
                    // the box (place 2): byte n, n x (short template, -1 empty; else int quantity)
                    java.io.DataInputStream in = message.data();
                    Item[] items = new Item[in.readByte()];
                    for (int i = 0; i < items.length; i++) {
                        short template = in.readShort();
                        if (template != -1) {
                            items[i] = new Item(ItemRegistry.find(template), in.readInt());
                        }
                    }
                    // Replaces the box each time, like the equipment and the bag.
                    MobSkin.player().box = items;
                    break;
                }
                case 81: {
                    // a clan member's bean request: int id, utf name, byte beans received, byte asked
                    MessageBox request = new MessageBox();
                    request.key = message.data().readInt();
                    request.title = message.data().readUTF();
                    request.received = message.data().readByte();
                    request.requested = message.data().readByte();
                    request.type = 1;
                    // Time of receipt in whole seconds.
                    request.sentAt = System.currentTimeMillis() / 1000L;
                    MessageBox.insertMessage(request, -1, false);
                    break;
                }
                case 82:
                    // the home's bean tree: byte beans on it; short beans the player holds
                    Registry.homeTree().beans.count = message.data().readByte();
                    Registry.beanCount = message.data().readShort();
                    break;
                case 94: {
                    // an NPC's menu: short npc, utf text, byte n, n x utf option (none: the talk ended)
                    short npc = message.data().readShort();
                    // The text is shown before the options are read.
                    Console.info.show(message.data().readUTF(), 0);
                    String[] options = new String[message.data().readByte()];
                    for (int i = 0; i < options.length; i++) {
                        options[i] = message.data().readUTF();
                    }
                    // An empty option list tells ChatService the talk ended.
                    ChatService.getInstance().menuShown(npc, options);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Connected: the main session logs in. */
    public void onConnected(boolean main) {
        // Only the main session logs in.
        if (!main) {
            return;
        }
        // the stored account, else the user name the server handed out (-101), else none: the
        // server then hands one out
        String user = DataStore.loadString("acc");
        if (user != null) {
            ChatService.getInstance().login(user, DataStore.loadString("pass"), "2.3.7", (byte) 0);
        } else {
            // The handed-out name is stored per server index.
            user = DataStore.loadString("userAo" + ServerInfo.serverIndex);
            // Flag 1 marks a stored handed-out name; with no name at all, the login sends an empty
            // name and flag 0.
            ChatService.getInstance().login(user == null ? "" : user, "", "2.3.7", (byte) (user == null ? 0 : 1));
        }
    }

    /** Disconnected. */
    public void onDisconnected(boolean main) {
        // Shown whichever session dropped.
        GameStarter.showMessage("Mất kết nối");
    }

    /** The connection failed. */
    public void onConnectFailed(boolean main) {
        GameStarter.showMessage("Không thể kết nối");
    }
}
