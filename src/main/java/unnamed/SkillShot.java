package unnamed;

/**
 * A shot of a special mob at a character: it flies from where it was fired to the character and
 * hits it there, then ends.
 */
public final class SkillShot extends CacheBase {
    private int x;
    private int y;
    private final boolean critical;
    private final int damage;
    private final int kind;
    private final MobSkin target;
    /** The image id drawn while it flies. */
    private final int image;
    private int ticks;

    private SkillShot(int x, int y, boolean critical, int damage, int kind, MobSkin target, int image) {
        this.x = x;
        this.y = y;
        this.critical = critical;
        this.damage = damage;
        this.kind = kind;
        this.target = target;
        this.image = image;
    }

    public static void launch(int x, int y, boolean critical, int damage, int kind, MobSkin target, int image) {
        entities.addElement(new SkillShot(x, y, critical, damage, kind, target, image));
    }

    /** Closes a third of the gap each tick (at least 4 px); within 8 px, or after 30 ticks, it hits. */
    public void update() {
        int dx = this.target.x - this.x;
        // Aims 20 px above the target's point.
        int dy = this.target.y - 20 - this.y;
        // The 30-tick cap ends a shot whose target keeps moving away, so a shot never flies for
        // good.
        if (MathUtil.abs(dx) <= 8 && MathUtil.abs(dy) <= 8 || ++this.ticks > 30) {
            this.target.takeDamage(this.damage, this.kind, this.critical, false);
            Spawner.spawn(102, this.target.x, this.target.y, 1);
            // Removed during its own update, after the damage and the spawn.
            entities.removeElement(this);
            return;
        }
        // With under 3 px of gap, integer division gives 0, so the shot steps 4 px instead. A gap
        // of 30 moves 10; a gap of 2 moves 4 and overshoots by 2, which is still inside the 8 px
        // window.
        this.x += dx / 3 != 0 ? dx / 3 : dx > 0 ? 4 : dx < 0 ? -4 : 0;
        this.y += dy / 3 != 0 ? dy / 3 : dy > 0 ? 4 : dy < 0 ? -4 : 0;
    }

    public void paint(ScaledGraphics g) {
        ItemIcons.draw(g, this.image, this.x, this.y, 0, 3);
    }
}
