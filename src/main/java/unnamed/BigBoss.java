package unnamed;

/**
 * The big boss of 101: it walks to a point, hits lists of characters, and parks off the map.
 */
public final class BigBoss extends BitStepDecoder {
    public int x;
    public int y;
    public int targetX;
    public short speed;
    public short delay;
    /** The characters of the last action and their values; the action. */
    public MobSkin[] skins;
    public int[] values;
    public byte action;

    public BigBoss(int templateId, int hp, int maxHp, int x, int y) {
        this.templateId = templateId;
        this.hp = hp;
        this.maxHp = maxHp;
        // The target starts at the spawn point, so the boss stands there until it is told to move.
        this.targetX = this.x = x;
        this.y = y;
    }

    /** Arrived at its point: it stands. */
    public void arrive() {
        this.state = 1;
    }

    /** An action on characters (null for none), each with its value. */
    public void setSkins(MobSkin[] skins, int[] values, byte action) {
        this.skins = skins;
        this.values = values;
        this.action = action;
        // State 3 is set with each action. clearPending drops the characters and values but leaves
        // the state.
        this.state = 3;
    }

    public void clearPending() {
        this.skins = null;
        this.values = null;
    }

    public void paint(ScaledGraphics g) {
        paintAt(g, this.x, this.y);
    }
}
