package unnamed;

/**
 * A missile of a special mob's landing: it plays the frames of its effect once where it was
 * fired, rising speed px a tick (direction -1 up, 1 down), then ends.
 */
public final class Missile extends CacheBase {
    private final SettingsBundle sequence;
    private final int x;
    private int y;
    private final int speed;
    private int passes;
    private final int direction;
    private int frame;

    public Missile(int id, int x, int y, int speed, int passes, int direction) {
        // Ids start at 1: id 1 uses Registry.bundles[0].
        this.sequence = Registry.bundles[id - 1];
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.passes = passes;
        this.direction = direction;
    }

    public void update() {
        // Moves every tick. For example, speed 3 and direction -1 rise 3 px per tick.
        this.y += this.speed * this.direction;
        if (++this.frame >= this.sequence.frames.length) {
            this.frame = 0;
            // Each full run of the frames is one pass; after the last pass the missile removes
            // itself from entities.
            if (--this.passes <= 0) {
                entities.removeElement(this);
            }
        }
    }

    public void paint(ScaledGraphics g) {
        // Painted only while in view; it keeps moving off screen.
        if (main.GameStarter.isInView(this.x, this.y)) {
            Counters2 step = this.sequence.frames[this.frame];
            ItemIcons.draw(g, step.imageId, this.x + step.x, this.y + step.y, 0, 3);
        }
    }
}
