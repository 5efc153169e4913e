package unnamed;

/**
 * A character that casts a table skill (51, 52 mode 2): the skill's operation, level, data and the
 * characters it hits with their values.
 */
public final class SkillTable extends MobSkin {
    public byte operation;
    public short skillLevel;
    public short data;
    public MobSkin[] hits;
    public int[] values;
    public int level;

    /**
     * The arrays are stored as passed, not copied, so later changes by the caller show here.
     */
    public void configure(byte operation, short skillLevel, short data, MobSkin[] hits, int[] values) {
        this.operation = operation;
        this.skillLevel = skillLevel;
        this.data = data;
        this.hits = hits;
        this.values = values;
    }

    /**
     * level is separate from skillLevel and is set on its own.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
