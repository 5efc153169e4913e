package unnamed;

import main.GameStarter;

/**
 * Plays the frames of one settings bundle at a fixed spot, or following an owner or target, then
 * removes itself from entities.
 */
public final class Spawner extends CacheBase {
    
    private SettingsBundle sequence;
    private int frame;
    private int startX;
    private int startY;
    private short repeatsLeft = 0;
    private long lastTick = 0;
    private int transform;
    private MobSkin owner; 
    private BitStepDecoder target;

    public Spawner() {
    }

    public static void spawn(int index, int x, int y, int repeats) {
        Spawner spawner = new Spawner();
        // index is 1-based, so 0 or any value past the bundle count throws.
        spawner.sequence = Registry.bundles[index - 1];
        spawner.startX = x; spawner.startY = y; spawner.repeatsLeft = (short)repeats;
        entities.addElement(spawner);
    }

    public static void spawn(int index, int x, int y, int repeats, int transform) {
        Spawner spawner = new Spawner();
        spawner.sequence = Registry.bundles[index - 1];
        // This overload always plays a single pass and draws with the given transform.
        spawner.startX = x; spawner.startY = y; spawner.repeatsLeft = 1; spawner.transform = transform;
        entities.addElement(spawner);
    }

    public static void spawn(int index, BitStepDecoder target, int repeats) {
        Spawner spawner = new Spawner();
        spawner.sequence = Registry.bundles[index - 1];
        spawner.target = target; spawner.repeatsLeft = 1;
        entities.addElement(spawner);
    }

    public static void spawn(int index, MobSkin owner, int repeats) {
        Spawner spawner = new Spawner();
        spawner.sequence = Registry.bundles[index - 1];
        spawner.owner = owner;
        spawner.repeatsLeft = (short)repeats;
        entities.addElement(spawner);
    }
    
    @Override
    public void paint(ScaledGraphics g) {
        if (ScaledGraphics.scale == 1) {
            Registry.effectsDrawn++;
        }
        if (Registry.effectsDrawn < 11) { // only draws while the shared counter is below 11
            // follow the owner or target position when one is set
            if (owner != null) {
                startX = owner.x;
                startY = owner.y + GameStarter.offsetY;
            }
            if (target != null) {
                startX = target.posX;
                startY = target.posY + GameStarter.offsetY;
            }
            int itemX = startX + sequence.frames[frame].x;
            int itemY = startY + sequence.frames[frame].y;
            if (GameStarter.isInView(itemX, itemY)) { // only draws where the position is visible
                ItemIcons.draw(g, sequence.frames[frame].imageId, itemX, itemY, transform, 3);
            }
        }
    }
    
    @Override
    public void update() {
        frame++;
        if (frame >= sequence.frames.length) {
            // repeatsLeft counts the remaining passes: 3 plays the frames three times, while 0 or below
            // still plays one pass.
            repeatsLeft--;
            if (repeatsLeft <= 0) {
                entities.removeElement(this);
            } else {
                frame = 0;
            }
        }
        // Every 11th tick, a spawner whose owner is gone is removed; spawners without an owner are
        // kept.
        if (GameStarter.tickCounter % 11 == 0) {
            if (owner != null && owner != MobSkin.player() && !GameRegistry.entries.contains(owner)) {
                entities.removeElement(this);
            }
        }
    }

}
