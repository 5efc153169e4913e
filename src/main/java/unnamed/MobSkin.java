package unnamed;

/**
 * A character on the map: the local player (player()) and the others (GameRegistry.entries).
 */
public class MobSkin {
    /**
     * Created when the class loads, so player() never returns null.
     */
    private static MobSkin player = new MobSkin();
    public int id;
    public String name = "";
    public int x;
    public int y;
    /** Race: 0, 1 or 2; the home map is 21 + race. */
    public int race;
    /** Current HP. */
    public int hp;

    /** The local player. */
    public static MobSkin player() {
        return player;
    }

    public int maxHp;
    public long gold;
    /** The art's head, body and leg parts (Registry.parts). */
    public short head;
    public short body;
    public short leg;
    /** Movement mode; 3 is flying (the touch stick then keeps diagonal strokes). */
    public int mode;
    /** Busy with a server menu; the id-keyed nodes of -106 (Node). */
    public static boolean busy;
    public static java.util.Vector nodes = new java.util.Vector();
    /** The effects on this character (ShapeEntry). */
    public java.util.Vector effects = new java.util.Vector();
    /** Skill 32: the effect on this character, the character it holds, the mob that holds it. */
    public int skillEffect;
    public MobSkin holding;
    public BitStepDecoder heldBy;
    /** Status skills 33, 39, 40, 41, 42. */
    public boolean flag;
    public boolean stun;
    public boolean silence;
    public boolean blind;
    public boolean hidden;
    public byte owner;
    /** The flag id, and the image id of that flag. */
    public byte flagId;
    public int flagImageId;
    public boolean flagged;
    public short tag;
    public short tagX;
    public byte state;
    /** The lines -115 adds: text and three values. */
    public java.util.Vector entries = new java.util.Vector();
    /** The shop pages per tab; the equipment (place 0) and the bag (place 1), null where empty. */
    public Item[][] pages = new Item[10][];
    public Item[] slots = new Item[0];
    public Item[] bag = new Item[0];
    public Target target;

    /** Adds an effect, replacing one of the same id. */
    public void addEffect(ShapeEntry effect) {
        // Replacing by id keeps at most one effect per id.
        removeEffect(0, effect.id);
        this.effects.addElement(effect);
    }

    /** Mode 0 removes the effect of that id; -1 removes all. */
    public void removeEffect(int mode, int id) {
        // Walks backwards so that a removal does not skip the next element.
        for (int i = this.effects.size() - 1; i >= 0; i--) {
            // Mode -1 matches every effect; any other mode matches by id.
            if (mode == -1 || ((ShapeEntry) this.effects.elementAt(i)).id == id) {
                this.effects.removeElementAt(i);
            }
        }
    }

    public void clearHolding() {
        this.holding = null;
    }

    public void setHolding(MobSkin held) {
        this.holding = held;
    }

    public void resetSkill() {
        this.skillEffect = 0;
        this.heldBy = null;
    }

    public void setHeldBy(BitStepDecoder mob) {
        this.heldBy = mob;
    }

    public void clearFlag() {
        this.flag = false;
    }

    public void clearStun() {
        this.stun = false;
    }

    public void clearSilence() {
        this.silence = false;
    }

    public void clearBlind() {
        this.blind = false;
    }

    public void addEntry(String text, short a, short b, short c) {
        // Stored as a pair: the text, then the three values in order.
        this.entries.addElement(new Object[] {text, new short[] {a, b, c}});
    }

    public void setFlag(boolean on) {
        this.flagged = on;
    }

    public void setState(byte state) {
        this.state = state;
    }

    /** Reads a character of the server: int id, utf name, byte race, short head, body and leg,
     * int hp, int max hp, short x, short y. */
    public void read(java.io.DataInputStream in) throws java.io.IOException {
        this.id = in.readInt();
        this.name = in.readUTF();
        this.race = in.readByte();
        this.head = in.readShort();
        this.body = in.readShort();
        this.leg = in.readShort();
        this.hp = in.readInt();
        this.maxHp = in.readInt();
        this.x = in.readShort();
        this.y = in.readShort();
    }

    /** Puts the character at (x, y): the position of the kind posType, as the server set it. */
    public void setPosition(short x, short y, byte posType) {
        this.x = x;
        this.y = y;
    }
    /** The popup shown now (the last one built), or null. */
    public static ImageCache popup;
    /** A hit of the special mobs: the character loses that much HP. */
    public void takeDamage(int damage, int kind, boolean critical, boolean miss) {
        // HP never goes below 0: a hit of 50 on 30 HP leaves 0.
        this.hp = Math.max(0, this.hp - damage);
    }

    /** The player is dead. */
    public static boolean isDead;
    /** A move of the player is locked; map travel clears it when a hop is overdue. */
    public static boolean moveLocked;
    /** The ground item (AuraSprite) map travel picks up on the home maps. */
    public AuraSprite lastItem;
    /** The player's task; null until known. */
    public Task task;

    /** A task: id is its number. */
    public static final class Task {
        public int id;
        /** The task's step, and the items still to bring for it. */
        public int state;
        public int items;
    }

    /** The player is dead: map travel drops its route and plans it again from where the player is. */
    public boolean isDead() {
        // Returns the static flag, the same for every character.
        return isDead;
    }
    /** The character or mob the player aims at (a MobSkin or a BitStepDecoder), or null. */
    public Object currentTarget;
    /** The other aims the boss finder drops when its attack starts. */
    public Object focusTarget;
    public Object lockTarget;
    public Object attackTarget;
    /** Characters the boss finder never chooses. */
    public boolean excluded;
    public boolean blocked;
    /** The boss finder attacks while this is true; each attack costs the player attackPattern.cost KI. */
    public boolean canAttack = true;
    public int ki;
    public Skill attackPattern = new Skill();

    /** An attack of the player: its KI cost. */
    public static final class Skill {
        public int cost;
    }

    /** The box (place 2): a stack moves from it to the bag with ChatService.send(1, index). */
    public Item[] box = new Item[0];
    /** The point the player walks to (x, y), or null. */
    public IndexTriple moveTarget;
    /** The character's level: the daily quest's default gold map depends on it. */
    public Stats stats = new Stats();

    public static final class Stats {
        public short level;
    }

    /** The player's clan emblem, or null. */
    public ImageTable emblem;

    /** Draws the icons in a row centred on (x, y), facing dir (1 right, -1 left), mirrored if flip. */
    public void drawIcons(ScaledGraphics g, short[] icons, int x, int y, int dir, boolean flip) {
        // A null array draws nothing.
        for (int i = 0; icons != null && i < icons.length; i++) {
            // Icons sit 16 px apart and are centred on x: three icons sit at -16, 0 and 16, times
            // dir.
            ItemIcons.draw(g, icons[i], x + (i * 2 + 1 - icons.length) * 8 * dir, y, flip ? 2 : 0, 3);
        }
    }

    /** Draws the icons of the emblem (none for null) as drawIcons does. */
    public void drawEmblem(ScaledGraphics g, int x, int y, int dir, ImageTable emblem, boolean flip) {
        if (emblem != null) {
            drawIcons(g, emblem.iconIds, x, y, dir, flip);
        }
    }

    public Object currentTarget() {
        return currentTarget;
    }
    /** The way the character faces: 1 right, -1 left. */
    public int facing = 1;
    /** The cell's action (a MenuItem of a LayoutCell) that waits until the player arrives, or null. */
    public MenuItem pendingRequest;

    public MenuItem pendingRequest() {
        return pendingRequest;
    }
    /** A cell's action was taken: the player stands (paused) and acts (active). */
    public static boolean paused;
    public static boolean active;
}
