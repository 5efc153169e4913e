package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's small world: accounts and their characters. Each request moves it, and
 * each answer is computed from it.
 */
final class World {
    /** A character of an account. */
    static final class Player {
        final int id;
        final String name;
        final int race;
        final int level;

        Player(int id, String name, int race, int level) {
            this.id = id;
            this.name = name;
            this.race = race;
            this.level = level;
        }
    }

    static final class Account {
        final String user;
        final String pass;
        final List<Player> players = new ArrayList<>();

        Account(String user, String pass) {
            this.user = user;
            this.pass = pass;
        }
    }

    final List<Account> accounts = new ArrayList<>();
    /** An item template: id, kind, level, title, description, icon. */
    static final class Template {
        final int id;
        final int kind;
        final int level;
        final String title;
        final String label;
        final int icon;

        Template(int id, int kind, int level, String title, String label, int icon) {
            this.id = id;
            this.kind = kind;
            this.level = level;
            this.title = title;
            this.label = label;
            this.icon = icon;
        }
    }

    /** A character of the world itself (bosses have capitalised names): id, name, race, HP, place. */
    static final class Figure {
        final int id;
        final String name;
        final int race;
        int hp;
        final int maxHp;
        int x;
        int y;

        Figure(int id, String name, int race, int hp, int x, int y) {
            this.id = id;
            this.name = name;
            this.race = race;
            this.hp = this.maxHp = hp;
            this.x = x;
            this.y = y;
        }
    }

    /** A mob: kind (0 plain, 1 big boss), template, HP, place. */
    static final class Mob {
        final int kind;
        final int template;
        int hp;
        final int maxHp;
        int x;
        int y;

        Mob(int kind, int template, int hp, int x, int y) {
            this.kind = kind;
            this.template = template;
            this.hp = this.maxHp = hp;
            this.x = x;
            this.y = y;
        }
    }

    static final class Npc {
        final int kind;
        final int type;
        final int x;
        final int y;
        final String name;

        Npc(int kind, int type, int x, int y, String name) {
            this.kind = kind;
            this.type = type;
            this.x = x;
            this.y = y;
            this.name = name;
        }
    }

    /** An item on the ground: its id, template, owner (-1 nobody) and place. */
    static final class GroundItem {
        final int id;
        final int template;
        final int owner;
        final int x;
        final int y;

        GroundItem(int id, int template, int owner, int x, int y) {
            this.id = id;
            this.template = template;
            this.owner = owner;
            this.x = x;
            this.y = y;
        }
    }

    /** A zone of a map: its characters, mobs and ground items. */
    static final class Zone {
        final List<Figure> figures = new ArrayList<>();
        final List<Mob> mobs = new ArrayList<>();
        final List<GroundItem> items = new ArrayList<>();
    }

    /** A map: size in tiles, its tiles row by row (2 = ground from groundRow down), NPCs, zones. */
    static final class GameMap {
        static final int CELL = 24;
        final int id;
        final String name;
        final int width;
        final int height;
        final int groundRow;
        final byte[] tiles;
        final List<Npc> npcs = new ArrayList<>();
        final List<Zone> zones = new ArrayList<>();

        GameMap(int id, String name, int width, int height, int groundRow, int zones) {
            this.id = id;
            this.name = name;
            this.width = width;
            this.height = height;
            this.groundRow = groundRow;
            this.tiles = new byte[width * height];
            for (int i = groundRow * width; i < this.tiles.length; i++) {
                this.tiles[i] = 2;
            }
            for (int i = 0; i < zones; i++) {
                this.zones.add(new Zone());
            }
        }

        /** The ground line in pixels: things stand on it. */
        int ground() {
            return this.groundRow * CELL;
        }
    }

    /** A player in the game: its client, map, zone, place, HP, gold, equipment and bag (template
     * and quantity, null where empty) and effect timers (type to seconds). */
    static final class InGame {
        final Player player;
        StandInServer.Client client;
        GameMap map;
        int zone;
        int x;
        int y;
        int hp = 100;
        int maxHp = 100;
        long gold = 50000;
        final int[][] slots = new int[7][];
        final int[][] bag = new int[20][];
        final java.util.Map<Integer, Integer> timers = new java.util.LinkedHashMap<>();

        InGame(Player player) {
            this.player = player;
        }

        Zone place() {
            return this.map.zones.get(this.zone);
        }
    }

    final List<Template> templates = new ArrayList<>();
    final java.util.Map<Integer, GameMap> maps = new java.util.LinkedHashMap<>();
    final java.util.Map<Integer, InGame> inGame = new java.util.HashMap<>();
    private int nextItemId = 1;

    {
        build();
    }

    /** The world's tables: templates, maps 21-23 (the races' homes) and 47, their zones. */
    private void build() {
        templates.add(new Template(0, 0, 1, "Áo vải", "Áo cơ bản", 0));
        templates.add(new Template(6, 1, 1, "Quần vải", "Quần cơ bản", 6));
        templates.add(new Template(13, 6, 1, "Đậu thần cấp 1", "Hồi HP và KI", 13));
        templates.add(new Template(74, 12, 1, "Đùi gà", "Nhặt trên bản đồ nhà", 74));
        templates.add(new Template(193, 27, 1, "Capsule", "Dịch chuyển", 193));
        String[] homes = {"Nhà Gôhan", "Nhà Moori", "Nhà Broly"};
        for (int race = 0; race < 3; race++) {
            GameMap home = map(21 + race, homes[race], 40, 14, 9, 3);
            home.npcs.add(new Npc(race, 0, 10 * GameMap.CELL, home.ground(), "Ông " + homes[race].substring(4)));
            for (int zone = 0; zone < 3; zone++) {
                Zone place = home.zones.get(zone);
                place.mobs.add(new Mob(0, 0, 200, 20 * GameMap.CELL, home.ground()));
                place.mobs.add(new Mob(0, 1, 300, 30 * GameMap.CELL, home.ground()));
                place.items.add(new GroundItem(nextItemId++, 74, -1, (14 + 4 * zone) * GameMap.CELL, home.ground()));
            }
            home.zones.get(1).figures.add(new Figure(1000 + race, "songoku" + race, race, 1200, 16 * GameMap.CELL, home.ground()));
        }
        maps.get(22).zones.get(2).figures.add(new Figure(1100, "Fide", 1, 50000, 25 * GameMap.CELL, maps.get(22).ground()));
        maps.get(23).zones.get(0).figures.add(new Figure(1101, "Cooler", 2, 80000, 28 * GameMap.CELL, maps.get(23).ground()));
        GameMap quest = map(47, "Rừng Karin", 50, 14, 9, 2);
        quest.npcs.add(new Npc(17, 0, 12 * GameMap.CELL, quest.ground(), "Bò Mộng"));
        quest.zones.get(0).mobs.add(new Mob(1, 17, 20000, 35 * GameMap.CELL, quest.ground()));
        quest.zones.get(1).figures.add(new Figure(1102, "Broly", 0, 120000, 30 * GameMap.CELL, quest.ground()));
    }

    GameMap map(int id, String name, int width, int height, int groundRow, int zones) {
        GameMap map = new GameMap(id, name, width, height, groundRow, zones);
        maps.put(id, map);
        return map;
    }

    /** The chosen character enters the game: the world's tables, then its map. */
    private void enterGame(StandInServer.Client client, int charId) {
        for (Account account : this.accounts) {
            for (Player player : account.players) {
                if (player.id == charId) {
                    InGame hero = this.inGame.get(charId);
                    if (hero == null) {
                        hero = new InGame(player);
                        hero.map = this.maps.get(21 + player.race);
                        hero.x = 3 * GameMap.CELL;
                        hero.y = hero.map.ground();
                        hero.slots[0] = new int[] {0, 1};
                        hero.slots[1] = new int[] {6, 1};
                        hero.bag[0] = new int[] {13, 10};
                        hero.bag[1] = new int[] {193, 2};
                        hero.timers.put(3, 600);
                        this.inGame.put(charId, hero);
                    }
                    hero.client = client;
                    client.player = player;
                    List<Object> fields = new ArrayList<>();
                    fields.add((short) this.templates.size());
                    for (Template template : this.templates) {
                        fields.addAll(java.util.Arrays.<Object>asList((short) template.id, (byte) template.kind, (byte) template.level, template.title,
                                template.label, (byte) 0, 1, (short) 0, (short) 0, true, (short) template.icon));
                    }
                    client.send(-87, fields.toArray());
                    fields.clear();
                    fields.add((short) this.maps.size());
                    for (GameMap map : this.maps.values()) {
                        fields.add((short) map.id);
                        fields.add(map.name);
                    }
                    client.send(-66, fields.toArray());
                    sendMap(hero);
                    return;
                }
            }
        }
    }

    /** The hero's map and zone as they are: the map, the player, the zone's world, bag and timers. */
    void sendMap(InGame hero) {
        StandInServer.Client client = hero.client;
        client.send(-32, (short) hero.map.id, (byte) hero.zone, (byte) hero.map.width, (byte) hero.map.height, hero.map.tiles,
                (short) hero.x, (short) hero.y);
        client.send(1, hero.player.id, hero.player.name, (byte) hero.player.race, (short) hero.player.race, (short) (3 + hero.player.race),
                (short) (6 + hero.player.race), hero.hp, hero.maxHp, (short) hero.x, (short) hero.y, (int) hero.gold);
        Zone zone = hero.place();
        List<Object> fields = new ArrayList<>();
        fields.add((byte) zone.figures.size());
        for (Figure figure : zone.figures) {
            fields.addAll(java.util.Arrays.<Object>asList(figure.id, figure.name, (byte) figure.race, (short) figure.race, (short) (3 + figure.race),
                    (short) (6 + figure.race), figure.hp, figure.maxHp, (short) figure.x, (short) figure.y));
        }
        fields.add((byte) zone.mobs.size());
        for (Mob mob : zone.mobs) {
            fields.addAll(java.util.Arrays.<Object>asList((byte) mob.kind, (short) mob.template, mob.hp, mob.maxHp, (short) mob.x, (short) mob.y));
        }
        fields.add((byte) hero.map.npcs.size());
        for (Npc npc : hero.map.npcs) {
            fields.addAll(java.util.Arrays.<Object>asList((short) npc.kind, (byte) npc.type, (short) npc.x, (short) npc.y, npc.name));
        }
        fields.add((byte) zone.items.size());
        for (GroundItem item : zone.items) {
            fields.addAll(java.util.Arrays.<Object>asList((short) item.id, (short) item.template, item.owner, (short) item.x, (short) item.y));
        }
        client.send(-67, fields.toArray());
        sendItems(hero, 0, hero.slots);
        sendBag(hero);
        for (java.util.Map.Entry<Integer, Integer> timer : hero.timers.entrySet()) {
            client.send(9, (short) (int) timer.getKey(), timer.getValue());
        }
    }

    /** The equipment (place 0) or the bag (place 1) as it is. */
    void sendItems(InGame hero, int place, int[][] items) {
        List<Object> fields = new ArrayList<>();
        fields.add((byte) place);
        fields.add((byte) items.length);
        for (int[] item : items) {
            fields.add((short) (item == null ? -1 : item[0]));
            if (item != null) {
                fields.add(item[1]);
            }
        }
        hero.client.send(8, fields.toArray());
    }

    /** The hero moves to (x, y), kept inside its map and above its ground. */
    private void move(StandInServer.Client client, int x, int y) {
        InGame hero = client.player == null ? null : this.inGame.get(client.player.id);
        if (hero != null) {
            hero.x = Math.max(0, Math.min(hero.map.width * GameMap.CELL - 1, x));
            hero.y = Math.max(1, Math.min(hero.map.ground(), y));
        }
    }
    /** How often each player has read the notices. */
    private final java.util.Map<Integer, Integer> noticeReads = new java.util.HashMap<>();

    /**
     * The notice popup (message 20, no NPC): a greeting page with the player's name, level and
     * count of reads, then a page counting down the seconds until the daily tasks start again
     * (midnight of the server's clock).
     */
    private void notices(StandInServer.Client client) {
        Player player = client.player;
        int reads = 1;
        if (player != null) {
            reads = this.noticeReads.merge(player.id, 1, Integer::sum);
        }
        java.time.LocalDateTime now = java.time.LocalDateTime.now(this.clock);
        long left = java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).getSeconds();
        client.send(20, (short) -1, "|1|2|Th\u00f4ng b\u00e1o\n--\nXin ch\u00e0o "
                + (player != null ? player.name + " (c\u1ea5p " + player.level + ")" : "b\u1ea1n")
                + "\nL\u1ea7n xem th\u1ee9 " + reads
                + "\n\n|1|2|Nhi\u1ec7m v\u1ee5 h\u1eb1ng ng\u00e0y\n--\n<" + left + ">gi\u00e2y n\u1eefa l\u00e0m m\u1edbi");
    }
    /**
     * The special mobs of map 21, zone 2: the falling boss (kind 2, template 72) and the hovering
     * one (kind 3, template 71). Every two seconds they take a turn against the players of their
     * zone (bossTurns); the boss fight is an event that starts again every ten minutes.
     */
    static final int BOSS_EVENT_SECONDS = 600;
    private final long bossEventStart = System.currentTimeMillis();
    private int bossTurn;
    /** The players already told of the boss fight (by player id). */
    private final java.util.Set<Integer> bossWarned = new java.util.HashSet<>();

    {
        GameMap home = this.maps.get(21);
        home.zones.get(2).mobs.add(new Mob(2, 72, 30000, 24 * GameMap.CELL, home.ground()));
        home.zones.get(2).mobs.add(new Mob(3, 71, 30000, 34 * GameMap.CELL, home.ground() - 40));
        java.util.Timer timer = new java.util.Timer("standin-bosses", true);
        timer.schedule(new java.util.TimerTask() {
            public void run() {
                synchronized (World.this) {
                    bossTurns();
                }
            }
        }, 2000, 2000);
    }

    /**
     * One turn of the special mobs in each zone with players: a player new to such a zone hears of
     * the fight (HUD timer 54: the seconds left of the event); then, by turn, the falling boss hits
     * (102 actions 0, 1, 2 in turn) or drops (55), and the hovering one hits (102 actions 3, 4) or
     * moves beside the first player (102 action 5). A hit takes a twentieth of each player's HP.
     */
    void bossTurns() {
        int turn = this.bossTurn++;
        java.util.Set<Integer> warned = new java.util.HashSet<>();
        for (GameMap map : this.maps.values()) {
            for (int z = 0; z < map.zones.size(); z++) {
                Zone zone = map.zones.get(z);
                List<Integer> bosses = new ArrayList<>();
                for (int index = 0; index < zone.mobs.size(); index++) {
                    Mob mob = zone.mobs.get(index);
                    if ((mob.kind == 2 || mob.kind == 3) && mob.hp > 0) {
                        bosses.add(index);
                    }
                }
                List<InGame> present = new ArrayList<>();
                List<InGame> targets = new ArrayList<>();
                for (InGame hero : this.inGame.values()) {
                    if (hero.client != null && hero.client.player == hero.player && hero.map == map && hero.zone == z) {
                        present.add(hero);
                        if (hero.hp > 0) {
                            targets.add(hero);
                        }
                    }
                }
                if (bosses.isEmpty() || present.isEmpty()) {
                    continue;
                }
                for (InGame hero : present) {
                    warned.add(hero.player.id);
                    if (!this.bossWarned.contains(hero.player.id)) {
                        long left = BOSS_EVENT_SECONDS - (System.currentTimeMillis() - this.bossEventStart) / 1000 % BOSS_EVENT_SECONDS;
                        hero.client.send(54, (byte) 1, "Boss", (int) left);
                    }
                }
                for (int index : bosses) {
                    Mob mob = zone.mobs.get(index);
                    int step = turn % 4;
                    int opcode = 102;
                    Object[] frame = null;
                    if (targets.isEmpty()) {
                        continue;
                    } else if (mob.kind == 2 && step == 2) {
                        opcode = 55;
                        frame = new Object[] {(byte) index};
                    } else if (mob.kind == 3 && step == 3) {
                        mob.x = targets.get(0).x + (mob.x < targets.get(0).x ? -60 : 60);
                        frame = new Object[] {(byte) 5, (short) mob.x};
                    } else if (mob.kind == 2 && step == 0 || mob.kind == 3 && step == 1) {
                        List<Object> fields = new ArrayList<>();
                        fields.add((byte) (mob.kind == 2 ? turn / 4 % 3 : 3 + turn / 4 % 2));
                        fields.add((byte) targets.size());
                        for (InGame target : targets) {
                            int damage = Math.max(1, target.maxHp / 20);
                            target.hp = Math.max(0, target.hp - damage);
                            fields.add(target.player.id);
                            fields.add(damage);
                            // the hit player hears its HP (-119)
                            target.client.send(-119, target.hp);
                        }
                        frame = fields.toArray();
                    }
                    for (InGame hero : present) {
                        if (frame != null) {
                            hero.client.send(opcode, frame);
                        }
                    }
                }
            }
        }
        this.bossWarned.retainAll(warned);
        this.bossWarned.addAll(warned);
    }
    /** Per player id, the destinations its last used capsule offered (60), until it takes a link (30). */
    private final java.util.Map<Integer, List<Integer>> capsuleOffers = new java.util.HashMap<>();

    /** Capsule 194 is kept when used (193 is spent). */
    {
        templates.add(new Template(194, CAPSULE, 1, "Capsule đặc biệt", "Dịch chuyển", 194));
    }

    /** The map travel data the client reads too (its resource maps.txt), each line split into words. */
    private final List<String[]> travel = travelData();

    /** Every map of that data is in the world (one zone, 40 x 12 tiles); a map it has keeps its own. */
    {
        for (String[] row : this.travel) {
            if (row[0].equals("map") && !this.maps.containsKey(Integer.parseInt(row[1]))) {
                map(Integer.parseInt(row[1]), String.join(" ", java.util.Arrays.copyOfRange(row, 2, row.length)), 40, 12, 9, 1);
            }
        }
    }

    /** The client's maps.txt: from the class path (the tests), else from the client's sources. */
    private static List<String[]> travelData() {
        List<String[]> rows = new ArrayList<>();
        try (java.io.InputStream in = World.class.getResourceAsStream("/maps.txt") != null ? World.class.getResourceAsStream("/maps.txt")
                : new java.io.FileInputStream("src/main/resources/maps.txt")) {
            java.io.BufferedReader lines = new java.io.BufferedReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
            for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    rows.add(line.trim().split("\\s+"));
                }
            }
        } catch (IOException e) {
            System.out.println("stand-in: no maps.txt, no map travel: " + e);
        }
        return rows;
    }

    /**
     * Whether a link of that kind and values leads from the hero's map to map to: a route or link
     * of the data (a link of a kind other than 1 and 3 walks, with no values), one of the race's
     * own: home 21+r and village 7*r, and 84 to the station 24+r (NPC 10, option 0), or a
     * destination of the capsule used last (kind 4, its index in the list 60 offered).
     */
    private boolean linked(InGame hero, int to, int kind, int[] values) {
        int from = hero.map.id;
        int race = hero.player.race;
        boolean walk = kind == 0 && values.length == 0;
        List<Integer> offer = this.capsuleOffers.get(hero.player.id);
        if (kind == 4 && values.length == 1 && offer != null && values[0] >= 0 && values[0] < offer.size()) {
            return offer.get(values[0]) == to;
        }
        if (walk && (from == 21 + race && to == 7 * race || from == 7 * race && to == 21 + race)
                || kind == 1 && from == 84 && to == 24 + race && java.util.Arrays.equals(values, new int[] {10, 0})) {
            return true;
        }
        for (String[] row : this.travel) {
            for (int i = 1; walk && row[0].equals("route") && i + 1 < row.length; i++) {
                int a = Integer.parseInt(row[i]);
                int b = Integer.parseInt(row[i + 1]);
                if (a == from && b == to || a == to && b == from) {
                    return true;
                }
            }
            if (row[0].equals("link") && Integer.parseInt(row[1]) == from && Integer.parseInt(row[2]) == to) {
                int rowKind = Integer.parseInt(row[3]);
                int[] rowValues = new int[rowKind == 1 || rowKind == 3 ? row.length - 4 : 0];
                for (int i = 0; i < rowValues.length; i++) {
                    rowValues[i] = Integer.parseInt(row[4 + i]);
                }
                if ((rowKind == 1 || rowKind == 3 ? rowKind : 0) == kind && java.util.Arrays.equals(rowValues, values)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The hero takes a link of its map (30: byte kind, short map, byte n, n x short value): it
     * arrives in the first zone of that map, at its left side, and gets the map (a capsule's offer
     * is then spent); a link its map lacks changes nothing.
     */
    private void takeLink(StandInServer.Client client, DataInputStream in) throws IOException {
        int kind = in.readByte();
        int to = in.readShort();
        int[] values = new int[in.readByte()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readShort();
        }
        InGame hero = client.player == null ? null : this.inGame.get(client.player.id);
        if (hero != null && this.maps.containsKey(to) && linked(hero, to, kind, values)) {
            this.capsuleOffers.remove(hero.player.id);
            hero.map = this.maps.get(to);
            hero.zone = 0;
            hero.x = 3 * GameMap.CELL;
            hero.y = hero.map.ground();
            sendMap(hero);
        }
    }
    /** Map 1 ("Trái Đất 1"), a map the boss finder may scan, with four zones: players and
     * look-alikes of bosses in zones 0 and 1 (a boss at the map's right edge among them), two
     * bosses in zone 2. */
    static final int SCAN_MAP = 1;

    {
        GameMap field = this.maps.containsKey(SCAN_MAP) ? this.maps.get(SCAN_MAP) : map(SCAN_MAP, "Tr\u00e1i \u0110\u1ea5t 1", 40, 12, 9, 0);
        while (field.zones.size() < 4) {
            field.zones.add(new Zone());
        }
        int ground = field.ground();
        field.zones.get(0).figures.add(new Figure(1200, "minhkhoa", 0, 900, 12 * GameMap.CELL, ground));
        field.zones.get(0).figures.add(new Figure(1201, "Tr\u1ecdng t\u00e0i", 0, 5000, 20 * GameMap.CELL, ground));
        field.zones.get(1).figures.add(new Figure(1202, "#Admin", 1, 5000, 15 * GameMap.CELL, ground));
        field.zones.get(1).figures.add(new Figure(1203, "Broly Con", 2, 3000, 25 * GameMap.CELL, ground));
        field.zones.get(1).figures.add(new Figure(1204, "Kuku", 0, 4000, field.width * GameMap.CELL - 5, ground));
        field.zones.get(2).figures.add(new Figure(1205, "M\u1eadp \u0110\u1ea7u \u0110inh", 0, 8000, 18 * GameMap.CELL, ground));
        field.zones.get(2).figures.add(new Figure(1206, "Rambo", 0, 6000, 30 * GameMap.CELL, ground));
    }

    /** When each player (by id) last attacked: an attack within ATTACK_MS of the last does nothing. */
    static final int ATTACK_MS = 500;
    private final java.util.Map<Integer, Long> lastAttack = new java.util.HashMap<>();

    private InGame playing(StandInServer.Client client) {
        return client.player == null ? null : this.inGame.get(client.player.id);
    }

    /** The zone list of the player's map (70): per zone its characters, the players in it counted. */
    private void zoneList(StandInServer.Client client) {
        InGame hero = playing(client);
        if (hero == null) {
            return;
        }
        List<Object> fields = new ArrayList<>();
        fields.add((byte) hero.map.zones.size());
        for (int z = 0; z < hero.map.zones.size(); z++) {
            int count = hero.map.zones.get(z).figures.size();
            for (InGame other : this.inGame.values()) {
                count += other.client != null && other.map == hero.map && other.zone == z ? 1 : 0;
            }
            fields.add((byte) count);
        }
        client.send(70, fields.toArray());
    }

    /** The player goes to another zone of its map and gets that zone; a zone the map lacks, or the
     * zone it is in, gets a notice. */
    private void changeZone(StandInServer.Client client, int zone) {
        InGame hero = playing(client);
        if (hero == null) {
            return;
        }
        if (zone < 0 || zone >= hero.map.zones.size()) {
            client.send(93, "Khu v\u1ef1c " + zone + " kh\u00f4ng t\u1ed3n t\u1ea1i");
        } else if (zone == hero.zone) {
            client.send(93, "B\u1ea1n \u0111ang \u1edf khu v\u1ef1c " + zone);
        } else {
            hero.zone = zone;
            sendMap(hero);
        }
    }

    /**
     * An attack of the player on mobs (by index) and characters (by id) of its zone: each loses a
     * tenth of its full HP (a mob's HP comes back as 5, a character's as 71; a character at 0
     * leaves the zone, 4). Nothing happens within ATTACK_MS of the player's last attack.
     */
    private void attack(StandInServer.Client client, DataInputStream in) throws IOException {
        InGame hero = playing(client);
        in.readByte();
        int[] mobs = new int[in.readByte()];
        for (int i = 0; i < mobs.length; i++) {
            mobs[i] = in.readByte();
        }
        int[] characters = new int[in.readByte()];
        for (int i = 0; i < characters.length; i++) {
            characters[i] = in.readInt();
        }
        long now = System.currentTimeMillis();
        if (hero == null || now - this.lastAttack.getOrDefault(hero.player.id, 0L) < ATTACK_MS) {
            return;
        }
        this.lastAttack.put(hero.player.id, now);
        Zone zone = hero.place();
        for (int index : mobs) {
            if (index >= 0 && index < zone.mobs.size() && zone.mobs.get(index).hp > 0) {
                Mob mob = zone.mobs.get(index);
                mob.hp = Math.max(0, mob.hp - Math.max(1, mob.maxHp / 10));
                client.send(5, (byte) index, mob.hp, (short) mob.x, (short) mob.y);
            }
        }
        for (int id : characters) {
            for (Figure figure : new ArrayList<>(zone.figures)) {
                if (figure.id == id) {
                    figure.hp = Math.max(0, figure.hp - Math.max(1, figure.maxHp / 10));
                    client.send(71, id, figure.hp);
                    if (figure.hp == 0) {
                        zone.figures.remove(figure);
                        client.send(4, id);
                    }
                }
            }
        }
    }
    /** A clan member's bean request: its id, the member, the beans given and asked. */
    static final class BeanRequest {
        final int id;
        final String name;
        int given;
        final int asked;

        BeanRequest(int id, String name, int given, int asked) {
            this.id = id;
            this.name = name;
            this.given = given;
            this.asked = asked;
        }
    }

    /** A player's things at home: the box (template, quantity), the gems, the beans its tree had
     * when last harvested and since when it grows. */
    static final class Home {
        final int[][] box = new int[10][];
        int gems = 100;
        int tree = 5;
        long since = System.currentTimeMillis();
    }

    /** The tree grows one bean each TREE_MS, up to TREE_MAX. */
    static final int TREE_MS = 60000;
    static final int TREE_MAX = 10;
    /** The NPC of the bean tree: option 0 harvests it. */
    static final int TREE_NPC = 4;
    final List<BeanRequest> beanRequests = new ArrayList<>();
    final java.util.Map<Integer, Home> homes = new java.util.HashMap<>();
    /** The effect an item starts when used: template to {timer type, seconds}. */
    final java.util.Map<Integer, int[]> itemEffects = new java.util.HashMap<>();
    /** What each client was last told (by client): requests (id to beans given), tree, map and zone. */
    private final java.util.Map<StandInServer.Client, java.util.Map<Integer, Integer>> toldRequests = new java.util.WeakHashMap<>();
    private final java.util.Map<StandInServer.Client, int[]> toldHome = new java.util.WeakHashMap<>();

    {
        this.templates.add(new Template(3, 0, 2, "Áo vải dày", "Áo", 3));
        this.templates.add(new Template(9, 1, 2, "Quần vải dày", "Quần", 9));
        this.templates.add(new Template(21, 2, 1, "Găng vải", "Găng", 21));
        this.templates.add(new Template(225, 12, 1, "Mảnh vỡ", "Vật phẩm thường", 225));
        this.templates.add(new Template(381, 29, 1, "Cuồng nộ", "Tăng sức đánh 10 phút", 381));
        this.templates.add(new Template(382, 29, 1, "Bổ huyết", "Tăng HP 10 phút", 382));
        this.templates.add(new Template(555, 0, 12, "Áo thần linh", "Áo", 555));
        this.itemEffects.put(381, new int[] {2754, 600});
        this.itemEffects.put(382, new int[] {2755, 600});
        this.beanRequests.add(new BeanRequest(501, "Vegeta", 1, 5));
        this.beanRequests.add(new BeanRequest(502, "Gohan", 5, 5));
        // map 0, by the home of race 0: ground items of nobody, of Kakarot (1) and of Piccolo (2)
        GameMap village = this.maps.containsKey(0) ? this.maps.get(0) : map(0, "Làng Trái Đất", 40, 12, 9, 1);
        while (village.zones.isEmpty()) {
            village.zones.add(new Zone());
        }
        int ground = village.ground();
        village.zones.get(0).items.add(new GroundItem(this.nextItemId++, 225, -1, 5 * GameMap.CELL, ground));
        village.zones.get(0).items.add(new GroundItem(this.nextItemId++, 225, 1, 30 * GameMap.CELL, ground));
        village.zones.get(0).items.add(new GroundItem(this.nextItemId++, 225, 2, 6 * GameMap.CELL, ground));
        java.util.Timer timer = new java.util.Timer("standin-clan", true);
        timer.schedule(new java.util.TimerTask() {
            public void run() {
                synchronized (World.this) {
                    tell();
                }
            }
        }, 500, 500);
    }

    Template template(int id) {
        for (Template template : this.templates) {
            if (template.id == id) {
                return template;
            }
        }
        return null;
    }

    /** The player's home; a player new to it gets its first things: beans in the box, buffs,
     * clothes and odd items in the bag (the shard with option 102 and the level-12 shirt are kept by
     * the discard add-on). */
    Home home(InGame hero) {
        Home home = this.homes.get(hero.player.id);
        if (home == null) {
            home = new Home();
            home.box[0] = new int[] {13, 20};
            int[][] first = {{381, 3}, {382, 3}, {3, 1}, {9, 1}, {21, 1}, {225, 5}, {225, 1, 102, 3}, {555, 1}};
            for (int[] item : first) {
                add(hero.bag, item);
            }
            this.homes.put(hero.player.id, home);
        }
        return home;
    }

    /** The beans on the hero's tree now. */
    int tree(Home home) {
        return (int) Math.min(TREE_MAX, home.tree + (System.currentTimeMillis() - home.since) / TREE_MS);
    }

    /** Puts the item in the list: onto a stack of its template (none with options), else into the
     * first empty slot; false when the list is full. */
    static boolean add(int[][] items, int[] item) {
        for (int i = 0; item.length == 2 && i < items.length; i++) {
            if (items[i] != null && items[i].length == 2 && items[i][0] == item[0]) {
                items[i][1] += item[1];
                return true;
            }
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                items[i] = item;
                return true;
            }
        }
        return false;
    }

    /** Takes n of the slot's stack; the slot empties with its last. */
    static void take(int[][] items, int slot, int n) {
        items[slot][1] -= n;
        if (items[slot][1] <= 0) {
            items[slot] = null;
        }
    }

    /** The beans the hero holds, in the bag and the box. */
    int beans(InGame hero, Home home) {
        int count = 0;
        for (int[][] items : new int[][][] {hero.bag, home.box}) {
            for (int[] item : items) {
                count += item != null && template(item[0]).kind == 6 ? item[1] : 0;
            }
        }
        return count;
    }

    /** The bag as it is (8), then each item's options (100). */
    void sendBag(InGame hero) {
        sendItems(hero, 1, hero.bag);
        for (int i = 0; i < hero.bag.length; i++) {
            int[] item = hero.bag[i];
            if (item != null && item.length > 2) {
                List<Object> fields = new ArrayList<>(java.util.Arrays.<Object>asList((byte) 1, (byte) i, (short) item[0], item[1], "", "", (byte) ((item.length - 2) / 2)));
                for (int k = 2; k + 1 < item.length; k += 2) {
                    fields.add((byte) item[k]);
                    fields.add((short) item[k + 1]);
                }
                hero.client.send(100, fields.toArray());
            }
        }
    }

    /** The box (80) and the tree with the beans held (82). */
    void sendHome(InGame hero) {
        Home home = home(hero);
        List<Object> fields = new ArrayList<>();
        fields.add((byte) home.box.length);
        for (int[] item : home.box) {
            fields.add((short) (item == null ? -1 : item[0]));
            if (item != null) {
                fields.add(item[1]);
            }
        }
        hero.client.send(80, fields.toArray());
        hero.client.send(82, (byte) tree(home), (short) beans(hero, home));
        this.toldHome.put(hero.client, new int[] {tree(home), hero.map.id, hero.zone});
    }

    /** The player's gold as it is (the player frame 1). */
    void sendGold(InGame hero) {
        hero.client.send(1, hero.player.id, hero.player.name, (byte) hero.player.race, (short) hero.player.race, (short) (3 + hero.player.race),
                (short) (6 + hero.player.race), hero.hp, hero.maxHp, (short) hero.x, (short) hero.y, (int) hero.gold);
    }

    /**
     * Each half second every player in the game hears what changed for it: the clan's bean
     * requests (81) it has not heard as they are; its home (its first things, the box, the tree)
     * when the tree grew or it came to a map or zone, which also brings the bag's options again.
     */
    void tell() {
        for (InGame hero : this.inGame.values()) {
            StandInServer.Client client = hero.client;
            if (client == null || client.player != hero.player) {
                continue;
            }
            int[] told = this.toldHome.get(client);
            if (told == null || told[0] != tree(home(hero)) || told[1] != hero.map.id || told[2] != hero.zone) {
                sendHome(hero);
                sendBag(hero);
            }
            java.util.Map<Integer, Integer> heard = this.toldRequests.computeIfAbsent(client, c -> new java.util.HashMap<>());
            for (BeanRequest request : this.beanRequests) {
                if (!Integer.valueOf(request.given).equals(heard.get(request.id))) {
                    client.send(81, request.id, request.name, (byte) request.given, (byte) request.asked);
                    heard.put(request.id, request.given);
                }
            }
        }
    }

    /** Uses (action 0) or drops (action 2) an item of the bag: the slot, or with slot -1 the first
     * holding the template. A used item starts its effect timer (9); a bean fills the HP. */
    private void useItem(StandInServer.Client client, int action, int place, int slot, int templateId) {
        InGame hero = playing(client);
        if (hero == null || place != 1) {
            return;
        }
        for (int i = 0; slot == -1 && i < hero.bag.length; i++) {
            slot = hero.bag[i] != null && hero.bag[i][0] == templateId ? i : -1;
        }
        if (slot < 0 || slot >= hero.bag.length || hero.bag[slot] == null) {
            client.send(93, "Không tìm thấy vật phẩm");
            return;
        }
        Template template = template(hero.bag[slot][0]);
        if (action == 2) {
            hero.bag[slot] = null;
            client.send(93, "Đã vứt " + template.title);
        } else if (template.kind == CAPSULE) {
            // a capsule lists its destinations (60); capsule 193 is spent, 194 stays
            List<Object> fields = new ArrayList<>();
            fields.add((byte) capsuleMaps(hero).size());
            for (int map : capsuleMaps(hero)) {
                fields.add(this.maps.get(map).name);
            }
            client.send(60, fields.toArray());
            this.capsuleOffers.put(hero.player.id, capsuleMaps(hero));
            if (template.id == 193) {
                take(hero.bag, slot, 1);
            }
        } else {
            int[] effect = this.itemEffects.get(template.id);
            if (effect == null && template.kind != 6) {
                client.send(93, template.title + " không dùng được");
                return;
            }
            take(hero.bag, slot, 1);
            if (effect != null) {
                hero.timers.put(effect[0], effect[1]);
                client.send(9, (short) effect[0], effect[1]);
            } else {
                hero.hp = hero.maxHp;
            }
        }
        sendBag(hero);
    }

    /** Moves a stack: type 1 from the box to the bag, type 4 from the bag onto the body in the slot
     * of its kind (what was worn there goes to the bag slot). */
    private void moveItem(StandInServer.Client client, int type, int slot) {
        InGame hero = playing(client);
        Home home = hero == null ? null : home(hero);
        if (home != null && type == 1 && slot >= 0 && slot < home.box.length && home.box[slot] != null && add(hero.bag, home.box[slot])) {
            home.box[slot] = null;
            sendHome(hero);
            sendBag(hero);
        } else if (home != null && type == 4 && slot >= 0 && slot < hero.bag.length && hero.bag[slot] != null
                && template(hero.bag[slot][0]).kind < hero.slots.length) {
            int kind = template(hero.bag[slot][0]).kind;
            int[] worn = hero.slots[kind];
            hero.slots[kind] = hero.bag[slot];
            hero.bag[slot] = worn;
            sendItems(hero, 0, hero.slots);
            sendBag(hero);
        } else if (hero != null) {
            client.send(93, "Không thể chuyển vật phẩm");
        }
    }

    /** A used capsule lists these maps (their names, 60), in this order: the race's home, village and station. */
    static final int CAPSULE = 27;

    List<Integer> capsuleMaps(InGame hero) {
        int race = hero.player.race;
        return java.util.Arrays.asList(21 + race, 7 * race, 24 + race);
    }

    /** The price of one item of the template, in gold. */
    static int price(Template template) {
        return 100 * template.level;
    }

    /** Sells from the bag: action 0 asks the price of bag slot index - 3, action 1 sells one of slot index. */
    private void sell(StandInServer.Client client, int action, int type, int index) {
        InGame hero = playing(client);
        int slot = action == 0 ? index - 3 : index;
        if (hero == null || type != 1 || slot < 0 || slot >= hero.bag.length || hero.bag[slot] == null) {
            client.send(93, "Không có vật phẩm để bán");
            return;
        }
        Template template = template(hero.bag[slot][0]);
        if (action == 0) {
            client.send(93, "Bán " + template.title + " giá " + price(template) + " vàng?");
            return;
        }
        take(hero.bag, slot, 1);
        hero.gold += price(template);
        sendGold(hero);
        sendBag(hero);
    }

    /** Buys the template with gold (type 0) or gems (type 1): quantity 0 buys one. */
    private void buy(StandInServer.Client client, int type, int templateId, int quantity) {
        InGame hero = playing(client);
        Template template = template(templateId);
        if (hero == null || template == null) {
            return;
        }
        Home home = home(hero);
        int n = Math.max(1, quantity);
        int cost = n * price(template);
        if ((type == 0 ? hero.gold : home.gems) < cost) {
            client.send(93, "Không đủ " + (type == 0 ? "vàng" : "ngọc"));
        } else if (!add(hero.bag, new int[] {templateId, n})) {
            client.send(93, "Hành trang đã đầy");
        } else {
            if (type == 0) {
                hero.gold -= cost;
                sendGold(hero);
            } else {
                home.gems -= cost;
                client.send(93, "Mua " + n + " " + template.title + ", còn " + home.gems + " ngọc");
            }
            sendBag(hero);
        }
    }

    /** A clan message: type 1 asks the clan for five beans (the player's open request, anew). */
    private void clanMessage(StandInServer.Client client, int type) {
        InGame hero = playing(client);
        if (hero == null || type != 1) {
            return;
        }
        this.beanRequests.removeIf(request -> request.name.equals(hero.player.name));
        this.beanRequests.add(new BeanRequest(600 + hero.player.id, hero.player.name, 0, 5));
        client.send(93, "Đã xin đậu");
    }

    /** Gives one bean of the bag to another member's open request; a member in the game gets it in its bag. */
    private void giveBean(StandInServer.Client client, int requestId) {
        InGame hero = playing(client);
        if (hero == null) {
            return;
        }
        for (BeanRequest request : this.beanRequests) {
            if (request.id != requestId || request.name.equals(hero.player.name) || request.given >= request.asked) {
                continue;
            }
            for (int slot = 0; slot < hero.bag.length; slot++) {
                if (hero.bag[slot] != null && template(hero.bag[slot][0]).kind == 6) {
                    int bean = hero.bag[slot][0];
                    take(hero.bag, slot, 1);
                    request.given++;
                    for (InGame other : this.inGame.values()) {
                        if (other.player.name.equals(request.name) && other.client != null && add(other.bag, new int[] {bean, 1})) {
                            sendBag(other);
                        }
                    }
                    sendBag(hero);
                    return;
                }
            }
            client.send(93, "Không có đậu để cho");
            return;
        }
    }

    /** Picks up a ground item of the zone that is the player's or nobody's: it leaves the zone (7)
     * and goes into the bag. */
    private void pickItem(StandInServer.Client client, int id) {
        InGame hero = playing(client);
        if (hero == null) {
            return;
        }
        for (GroundItem item : hero.place().items) {
            if (item.id != id) {
                continue;
            }
            if (item.owner != -1 && item.owner != hero.player.id) {
                client.send(93, "Không thể nhặt vật phẩm của người khác");
            } else if (!add(hero.bag, new int[] {item.template, 1})) {
                client.send(93, "Hành trang đã đầy");
            } else {
                hero.place().items.remove(item);
                for (InGame other : this.inGame.values()) {
                    if (other.client != null && other.map == hero.map && other.zone == hero.zone) {
                        other.client.send(7, (short) id, hero.player.id);
                    }
                }
                sendBag(hero);
            }
            return;
        }
    }

    /** The bean tree (NPC 4) of the player's home, option 0: its beans go into the bag. */
    boolean harvest(StandInServer.Client client, int npc, int option) {
        InGame hero = playing(client);
        if (hero == null || npc != TREE_NPC || option != 0 || hero.map.id != 21 + hero.player.race) {
            return false;
        }
        Home home = home(hero);
        int beans = tree(home);
        if (beans > 0 && add(hero.bag, new int[] {13, beans})) {
            home.tree = 0;
            home.since = System.currentTimeMillis();
            sendBag(hero);
            sendHome(hero);
        }
        return true;
    }
    /**
     * The daily quest: NPC 17 (Bò Mộng) on map 47 gives each player TASKS_A_DAY tasks a day, their
     * kinds in turn: gold (mobs of any map or the fighters of map 42 fall), mobs (one kind of mob of
     * one map), fights (the fighters of map 42). A task counts the falls of the mobs or characters it names; the quest's
     * clock tells the player when enough have fallen, and brings the quest maps' fallen back.
     */
    static final int QUEST_NPC = 17;
    static final int QUEST_MAP = 47;
    static final int TASKS_A_DAY = 3;
    static final String[] DIFFICULTIES = {"Dễ", "Bình thường", "Khó", "Siêu khó"};
    static final String TASK_DONE = "Nhiệm vụ đã hoàn thành nói chuyện với Bò Mộng để nhận thưởng";

    static final class Task {
        final String text;
        final List<Object> marks;
        final int needed;
        final java.util.Set<Object> fallen = new java.util.HashSet<>();
        boolean done;

        Task(String text, List<Object> marks, int needed) {
            this.text = text;
            this.marks = marks;
            this.needed = needed;
        }
    }

    private final java.util.Map<Integer, Task> tasks = new java.util.HashMap<>();
    /** Per player id: the day (epoch day), the tasks taken that day, the tasks taken in all. */
    private final java.util.Map<Integer, long[]> taken = new java.util.HashMap<>();
    /** The clock of the daily tasks: their day, the time a task is taken, the notice's countdown to their renewal. */
    java.time.Clock clock = java.time.Clock.systemDefaultZone();
    /** Per player id: the quest NPC's menu shown (0 first, 1 difficulty, 2 the task's). */
    private final java.util.Map<Integer, Integer> questMenus = new java.util.HashMap<>();
    /** The fallen mobs and fighters of the quest maps, since when; the fighters' zones. */
    private final java.util.Map<Object, Long> fallen = new java.util.HashMap<>();
    private final java.util.Map<Figure, Zone> fighters = new java.util.HashMap<>();

    /** The quest maps, 15 zones each: mobs of template 4 on map 2 and 20 on map 10, fighters on 42. */
    {
        for (int id : new int[] {2, 10, 42}) {
            GameMap map = this.maps.containsKey(id) ? this.maps.get(id) : map(id, "Map " + id, 40, 12, 9, 0);
            while (map.zones.size() < 15) {
                map.zones.add(new Zone());
            }
            for (int z = 0; z < map.zones.size(); z++) {
                for (int i = 0; i < 4; i++) {
                    if (id == 42) {
                        Figure fighter = new Figure(3000 + 4 * z + i, "Võ sĩ " + (i + 1), i % 3, 600, (10 + 6 * i) * GameMap.CELL, map.ground());
                        map.zones.get(z).figures.add(fighter);
                        this.fighters.put(fighter, map.zones.get(z));
                    } else {
                        map.zones.get(z).mobs.add(new Mob(0, id == 2 ? 4 : 20, 500, (10 + 6 * i) * GameMap.CELL, map.ground()));
                    }
                }
            }
        }
        java.util.Timer timer = new java.util.Timer("standin-quest", true);
        timer.schedule(new java.util.TimerTask() {
            public void run() {
                synchronized (World.this) {
                    questClock();
                }
            }
        }, 500, 500);
    }

    /** Tells each player whose task has enough falls; brings back the quest maps' fallen after 10 s. */
    void questClock() {
        for (java.util.Map.Entry<Integer, Task> entry : this.tasks.entrySet()) {
            Task task = entry.getValue();
            for (Object mark : task.marks) {
                if ((mark instanceof Mob ? ((Mob) mark).hp : ((Figure) mark).hp) == 0) {
                    task.fallen.add(mark);
                }
            }
            InGame hero = this.inGame.get(entry.getKey());
            if (!task.done && task.fallen.size() >= task.needed && hero != null && hero.client != null && hero.client.player == hero.player) {
                task.done = true;
                hero.client.send(93, TASK_DONE);
            }
        }
        long now = System.currentTimeMillis();
        for (int id : new int[] {2, 10, 42}) {
            GameMap map = this.maps.get(id);
            for (int z = 0; z < map.zones.size(); z++) {
                Zone zone = map.zones.get(z);
                List<Object> down = new ArrayList<>(zone.mobs);
                for (java.util.Map.Entry<Figure, Zone> fighter : this.fighters.entrySet()) {
                    if (fighter.getValue() == zone) {
                        down.add(fighter.getKey());
                    }
                }
                for (Object mark : down) {
                    Mob mob = mark instanceof Mob ? (Mob) mark : null;
                    Figure fighter = mob == null ? (Figure) mark : null;
                    if ((mob != null ? mob.hp : fighter.hp) > 0) {
                        continue;
                    }
                    this.fallen.putIfAbsent(mark, now);
                    if (now - this.fallen.get(mark) < 10000) {
                        continue;
                    }
                    this.fallen.remove(mark);
                    if (mob != null) {
                        mob.hp = mob.maxHp;
                    } else {
                        fighter.hp = fighter.maxHp;
                        zone.figures.add(fighter);
                    }
                    for (InGame other : this.inGame.values()) {
                        if (other.client != null && other.map == map && other.zone == z) {
                            if (mob != null) {
                                other.client.send(5, (byte) zone.mobs.indexOf(mob), mob.hp, (short) mob.x, (short) mob.y);
                            } else {
                                other.client.send(2, fighter.id, fighter.name, (byte) fighter.race, (short) fighter.race, (short) (3 + fighter.race),
                                        (short) (6 + fighter.race), fighter.hp, fighter.maxHp, (short) fighter.x, (short) fighter.y);
                            }
                        }
                    }
                }
            }
        }
    }

    /** Talks to an NPC (70): the quest NPC, to a player on its map, shows its first menu. */
    private void talk(StandInServer.Client client, int npc) {
        InGame hero = playing(client);
        if (hero != null && npc == QUEST_NPC && hero.map.id == QUEST_MAP) {
            questMenu(hero, 0, "Bò Mộng: Chào " + hero.player.name + ", cần gì nào?", "Nhiệm vụ hàng ngày", "Từ chối");
        }
    }

    /** An NPC's menu (94: short npc, utf text, byte n, n x utf option); none closes the talk. */
    private void questMenu(InGame hero, int menu, String text, String... options) {
        if (options.length > 0) {
            this.questMenus.put(hero.player.id, menu);
        } else {
            this.questMenus.remove(hero.player.id);
        }
        List<Object> fields = new ArrayList<>(java.util.Arrays.<Object>asList((short) QUEST_NPC, text, (byte) options.length));
        fields.addAll(java.util.Arrays.asList(options));
        hero.client.send(94, fields.toArray());
    }

    /** The option chosen in the quest NPC's menu shown last (71). */
    private void answer(StandInServer.Client client, int npc, int option) {
        InGame hero = playing(client);
        Integer menu = hero == null || npc != QUEST_NPC ? null : this.questMenus.get(hero.player.id);
        if (menu == null) {
            return;
        }
        int id = hero.player.id;
        Task task = this.tasks.get(id);
        long[] day = this.taken.computeIfAbsent(id, k -> new long[3]);
        java.time.LocalDateTime now = java.time.LocalDateTime.now(this.clock);
        if (day[0] != now.toLocalDate().toEpochDay()) {
            day[0] = now.toLocalDate().toEpochDay();
            day[1] = 0;
        }
        String time = " Thời gian nhận nhiệm vụ: " + now.toLocalTime().withNano(0) + ".";
        if (menu == 0 && option == 0 && task != null) {
            questMenu(hero, 2, "Nhiệm vụ: " + task.text, "Chi tiết nhiệm vụ", "Hủy nhiệm vụ", "Nhận thưởng");
        } else if (menu == 0 && option == 0 && day[1] >= TASKS_A_DAY) {
            client.send(93, "Đã hết nhiệm vụ cho hôm nay, hãy chờ đến ngày mai");
            questMenu(hero, 0, "Bò Mộng: Mai quay lại nhé!");
        } else if (menu == 0 && option == 0) {
            questMenu(hero, 1, "Bò Mộng: Chọn mức độ", DIFFICULTIES);
        } else if (menu == 1 && option >= 0 && option < DIFFICULTIES.length) {
            List<Object> marks = new ArrayList<>();
            int kind = (int) (day[2]++ % 3);
            day[1]++;
            for (GameMap map : this.maps.values()) {
                for (Zone zone : map.zones) {
                    for (Mob mob : zone.mobs) {
                        if (mob.kind == 0 && mob.hp > 0 && (kind == 0 || map.id == 2 && mob.template == 4)) {
                            marks.add(mob);
                        }
                    }
                    for (Figure figure : zone.figures) {
                        // a gold task counts the fighters of map 42 too: the quest fights there for gold ("Tự pem")
                        if (kind != 1 && map.id == 42 && figure.hp > 0) {
                            marks.add(figure);
                        }
                    }
                }
            }
            int needed = Math.min(option + 1, marks.size());
            String text = kind == 0 ? "Lụm " + needed + " thỏi vàng rơi từ quái."
                    : kind == 1 ? "Hạ " + needed + " con Khủng long mẹ tại địa điểm " + this.maps.get(2).name + "."
                    : "Hạ " + needed + " người tại " + this.maps.get(42).name + ".";
            this.tasks.put(id, new Task(text, marks, needed));
            client.send(93, "Nhiệm vụ mới: " + text + time);
            questMenu(hero, 0, "Bò Mộng: Cố lên nhé!");
        } else if (menu == 2 && option == 0) {
            client.send(93, task.done ? TASK_DONE : "Nhiệm vụ: " + task.text + time);
            questMenu(hero, 0, "Bò Mộng: Nhớ quay lại khi xong.");
        } else if (menu == 2 && option == 1) {
            this.tasks.remove(id);
            questMenu(hero, 0, "Bò Mộng: Đã hủy nhiệm vụ.");
        } else if (menu == 2 && option == 2 && task.done) {
            this.tasks.remove(id);
            hero.gold += 10000;
            questMenu(hero, 0, "Bò Mộng: Nhận thưởng 10000 vàng.");
        } else if (menu == 2 && option == 2) {
            questMenu(hero, 0, "Bò Mộng: Nhiệm vụ chưa hoàn thành.");
        } else {
            questMenu(hero, 0, "Bò Mộng: Hẹn gặp lại.");
        }
    }

    /** Chat (72): the text goes to the players of the zone, as "name: text". */
    private void chat(StandInServer.Client client, String text) {
        InGame hero = playing(client);
        for (InGame other : this.inGame.values()) {
            if (hero != null && other.client != null && other.map == hero.map && other.zone == hero.zone) {
                other.client.send(93, hero.player.name + ": " + text);
            }
        }
    }

    /** A dead player goes home (73): on its home map, its HP full again. */
    private void revive(StandInServer.Client client) {
        InGame hero = playing(client);
        if (hero != null && hero.hp == 0) {
            hero.hp = hero.maxHp;
            hero.map = this.maps.get(21 + hero.player.race);
            hero.zone = 0;
            hero.x = 3 * GameMap.CELL;
            hero.y = hero.map.ground();
            sendMap(hero);
        }
    }
    private int nextId = 1;

    World() {
        Account hero = account("hero", "123");
        hero.players.add(new Player(nextId++, "Kakarot", 0, 12));
        hero.players.add(new Player(nextId++, "Piccolo", 1, 9));
    }

    private Account account(String user, String pass) {
        Account account = new Account(user, pass);
        this.accounts.add(account);
        return account;
    }

    private Account find(String user) {
        for (Account account : this.accounts) {
            if (account.user.equals(user)) {
                return account;
            }
        }
        return null;
    }

    void handle(StandInServer.Client client, byte opcode, DataInputStream in) throws IOException {
        switch (opcode) {
            case -101:
                login(client, in.readUTF(), in.readUTF(), in.readUTF(), in.readByte());
                break;
            case 1:
                enterGame(client, in.readInt());
                break;
            case 2:
                move(client, in.readShort(), in.readShort());
                break;
            case 20:
                notices(client);
                break;
            case 30:
                takeLink(client, in);
                break;
            case 40:
                zoneList(client);
                break;
            case 41:
                changeZone(client, in.readByte());
                break;
            case 42:
                attack(client, in);
                break;
            case 50:
                useItem(client, in.readByte(), in.readByte(), in.readByte(), in.readShort());
                break;
            case 51:
                moveItem(client, in.readByte(), in.readByte());
                break;
            case 52:
                sell(client, in.readByte(), in.readByte(), in.readShort());
                break;
            case 53:
                buy(client, in.readByte(), in.readInt(), in.readInt());
                break;
            case 54:
                clanMessage(client, in.readByte());
                break;
            case 55:
                giveBean(client, in.readInt());
                break;
            case 56:
                pickItem(client, in.readInt());
                break;
            case 70:
                talk(client, in.readShort());
                break;
            case 71: {
                short npc = in.readShort();
                byte option = in.readByte();
                if (!harvest(client, npc, option)) {
                    answer(client, npc, option);
                }
                break;
            }
            case 72:
                chat(client, in.readUTF());
                break;
            case 73:
                revive(client);
                break;
            default:
                break;
        }
    }

    void leave(StandInServer.Client client) {
    }

    /** An empty user, or a handed-out one (mode 1) this world does not know, gets a new account, handed
     * out by -101; a known user and pass get the character list. */
    private void login(StandInServer.Client client, String user, String pass, String version, byte mode) {
        if (user.isEmpty() || mode == 1 && find(user) == null) {
            Account guest = account("guest" + this.nextId, "");
            guest.players.add(new Player(this.nextId++, "Guest" + guest.players.size(), 0, 1));
            client.send(-101, guest.user);
            return;
        }
        Account account = find(user);
        if (account == null || !account.pass.equals(pass)) {
            client.send(-126, (byte) 0, "Sai tài khoản hoặc mật khẩu");
            return;
        }
        List<Object> list = new ArrayList<>();
        list.add((byte) account.players.size());
        for (Player player : account.players) {
            // id, name, the art's head, body and leg parts by race, level
            list.add(player.id);
            list.add(player.name);
            list.add((short) player.race);
            list.add((short) (3 + player.race));
            list.add((short) (6 + player.race));
            list.add((byte) player.level);
        }
        client.send(11, list.toArray());
        client.send(93, "Xin chào " + user + " (" + account.players.size() + " nhân vật)");
    }
}
