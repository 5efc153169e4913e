package unnamed;

/**
 * A mob of the zone (Registry.entries, by index): its template, position and HP, and the states
 * the server's messages set on it. The boss kinds (BigBoss, SpriteEffect, EffectPlayer) extend it.
 */
public class BitStepDecoder {
    /** Set by progress 101 of -117. */
    public static boolean g;
    /**
     * Write: Bosses.read sets this after construction for the boss kinds 2 and 3.
     */
    public int templateId;
    public int posX;
    public int posY;
    public int hp;
    public int maxHp;
    public boolean visible = true;
    public boolean flag;
    public int state;
    /** Skill 32: this mob holds a character; skill 40 and 41 states. */
    public int skill;
    public boolean active;
    public boolean done;
    /** The damages of the last hit, and its kind. */
    public int[] damages;
    public byte hitKind;
    public String text;
    public short paramC;
    public short paramA;

    public BitStepDecoder() {
    }

    public BitStepDecoder(int templateId, int hp, int maxHp, int x, int y) {
        this.templateId = templateId;
        this.hp = hp;
        this.maxHp = maxHp;
        this.posX = x;
        this.posY = y;
        // A mob sent with 0 HP or less starts hidden, and paintAt draws nothing for it.
        this.visible = hp > 0;
    }

    public void clearSkill() {
        this.skill = 0;
    }

    public void deactivate() {
        this.active = false;
    }

    public void finish() {
        this.done = false;
    }

    /** A hit of that kind leaves the mob with hp. */
    public void setHit(byte kind, int hp) {
        this.hitKind = kind;
        this.hp = hp;
        // This is the same rule as the constructor: a hit that leaves 0 HP or less hides the mob.
        this.visible = hp > 0;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(short x, short y) {
        this.posX = x;
        this.posY = y;
    }

    /** Back to the plain state: no skill, status or text. */
    public void reset() {
        // Position, HP, visibility and the last hit are kept.
        this.skill = 0;
        this.active = false;
        this.done = false;
        this.text = null;
        this.state = 0;
    }

    /** Draws the mob: a placeholder body, its HP bar and its text. */
    public void paint(ScaledGraphics g) {
        paintAt(g, this.posX, this.posY);
    }

    protected void paintAt(ScaledGraphics g, int x, int y) {
        if (!this.visible) {
            return;
        }
        // The body is 20 by 20 standing on (x, y); the dark strip 5 above it is the empty HP bar.
        g.fillRect(x - 10, y - 20, 20, 20, 0x8a4020);
        g.fillRect(x - 10, y - 25, 20, 3, 0x400000);
        // The filled width scales HP to 20 pixels, multiplying first so integer division keeps it:
        // 30 of 120 HP gives 20 * 30 / 120 = 5, where 30 / 120 * 20 would give 0. A max HP of 0
        // draws a full bar instead of dividing by zero.
        g.fillRect(x - 10, y - 25, this.maxHp > 0 ? 20 * this.hp / this.maxHp : 20, 3, 0xff3030);
        if (this.text != null) {
            // The text sits 40 above the mob's point, over the bar.
            FontRenderer.defaultFont.drawText(g, this.text, x, y - 40, 2);
        }
    }

    /** Whether the mob's template is one of the special kinds 58..65, 67 and 68. */
    boolean isSpecialType() {
        return this.templateId >= 58 && this.templateId <= 65 || this.templateId == 67 || this.templateId == 68;
    }

    boolean hasSpecialType() {
        return isSpecialType();
    }
}
