/*
 * Plays a bundle's frame sequence as a short effect at a fixed point. spawn adds it to the shared
 * entities list, each update advances one frame and removes it after two full passes, and paint
 * draws the current frame offset by the origin.
 */
package unnamed;

public final class AnimationTask extends CacheBase {
    private SettingsBundle sequence;
    private int frameIndex;
    private int originX;
    private int originY;
    private short repeatsLeft = 0;
    private long lastTick = 0;

    public static void spawn(int index, int x, int y, int reserved) {
        AnimationTask task;
        (task = new AnimationTask()).sequence = Registry.bundles[index - 1];
        task.originX = x;
        task.originY = y;
        task.repeatsLeft = 2;
        entities.addElement(task);
    }

    @Override
    public void paint(ScaledGraphics gc) {
        if (gc.scale == 1)
            Registry.effectsDrawn++;
        // Draws only while the shared effectsDrawn count, raised on each scale-1 paint, is below
        // 8.
        if (Registry.effectsDrawn < 8) {
            int x = this.originX + this.sequence.frames[this.frameIndex].x;
            int y = this.originY + this.sequence.frames[this.frameIndex].y;
            ItemIcons.draw(gc, this.sequence.frames[this.frameIndex].imageId, x, y, 0, 3);
        }
    }

    @Override
    public void update() {
        this.frameIndex += 1;
        if (this.frameIndex >= this.sequence.frames.length) {
            this.repeatsLeft--;
            if (repeatsLeft <= 0) {
                entities.removeElement(this);
                return;
            }

            this.frameIndex = 0;
        }
    }
}
