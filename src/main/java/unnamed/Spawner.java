package unnamed;

import main.GameStarter;

/**
 * Plays the frames of one settings bundle at a fixed spot, or following an owner or target, then
 * removes itself from entities.
 */
public final class Spawner extends CacheBase {
    
    private SettingsBundle tileSize;
    private int frame;
    private int startX;
    private int startY;
    private short mode = 0;
    private long lastTick = 0;
    private int phase;
    private MobSkin owner; 
    private BitStepDecoder target;

    public Spawner() {
    }

    public static void spawn(int num, int x, int y, int mode) {
        Spawner spawner = new Spawner();
        // num is 1-based, so 0 or any value past the bundle count throws.
        spawner.tileSize = Registry.bundles[num - 1];
        spawner.startX = x; spawner.startY = y; spawner.mode = (short)mode;
        entities.addElement(spawner);
    }

    public static void spawn(int num, int x, int y, int mode, int animation) {
        Spawner spawner = new Spawner();
        spawner.tileSize = Registry.bundles[num - 1];
        // This overload always plays a single pass and passes animation to the draw call as phase.
        spawner.startX = x; spawner.startY = y; spawner.mode = 1; spawner.phase = animation;
        entities.addElement(spawner);
    }

    public static void spawn(int num, BitStepDecoder spawnerObject, int num2) {
        Spawner spawner = new Spawner();
        spawner.tileSize = Registry.bundles[num - 1];
        spawner.target = spawnerObject; spawner.mode = 1;
        entities.addElement(spawner);
    }

    public static void spawn(int num, MobSkin spawnerObject2, int num2) {
        Spawner spawner = new Spawner();
        spawner.tileSize = Registry.bundles[num - 1];
        spawner.owner = spawnerObject2;
        spawner.mode = (short)num2;
        entities.addElement(spawner);
    }
    
    @Override
    public void paint(ScaledGraphics currentFrame) {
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
            int itemX = startX + tileSize.items[frame].x;
            int itemY = startY + tileSize.items[frame].y;
            if (GameStarter.isFree(itemX, itemY)) { // only draws where the position is free
                ItemIcons.draw(currentFrame, tileSize.items[frame].weight, itemX, itemY, phase, 3);
            }
        }
    }
    
    @Override
    public void update() {
        frame++;
        if (frame >= tileSize.items.length) {
            // mode counts the remaining passes: 3 plays the frames three times, while 0 or below
            // still plays one pass.
            mode--;
            if (mode <= 0) {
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
