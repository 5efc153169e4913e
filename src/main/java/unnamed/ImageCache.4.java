package unnamed;

public final class ImageCache extends Sprite implements Drawable {

    private String[] fieldNames;
    public int capacity = 100;
    public int cooldown;
    public int contentHeight;
    public int hits;
    public int active;
    public int mode;
    public int budget;
    private static int counter;

    // Positions this element each tick and removes it once its time runs out
    // or its linked owner no longer matches.
    @Override
    public void update() {
        if (ItemRef != null) {
            ChatNotifier.panel.enabled = false;
            ItemRef.animateStep();
        } else {
            ChatNotifier.panel.enabled = true;
        }
        if (main.game.spriteSlot.autoPickup) {
            mode = 0;
            // Centres horizontally, e.g. anchor 240, capacity 100 gives 69.
            contentHeight = main.game.anchor / 2 - capacity / 2 - 1;
            active = main.game.spriteSlot.screenHeight - budget;
        } else {
            mode = 0;
            if (ChatNotifier.getVelocity().ItemAutoHandler == null && ChatNotifier.getVelocity().PeanAutoManager == null && ChatNotifier.getVelocity().group == null
                    && target == null && indexB == null) {
                contentHeight = main.game.anchor / 2 - capacity / 2 - 1;
                active = main.game.height - 5 - budget;
            } else {
                mode = 5;
                contentHeight = main.game.anchor / 2 - capacity / 2 - 1;
                active = main.game.height - 20 - budget;
            }
        }
        // Decremented before the removal check, so a cooldown of 1 is removed this tick and one
        // left at 0 on its first update.
        if (cooldown > 0) {
            --cooldown;
        }
        // counter is static, so all instances share it.
        if (counter > 0) {
            --counter;
        } else {
            ChatNotifier.panel.itemList.scrollOffset = 0;
            int i = 0;
            while (i < ChatNotifier.panel.itemList.entries.size()) {
                // Entries of height 70 keep it; all others collapse to 10.
                if (((ListItem) ChatNotifier.panel.itemList.entries.elementAt(i)).height != 70) {
                    ((ListItem) ChatNotifier.panel.itemList.entries.elementAt(i)).height = 10;
                }
                ++i;
            }
        }
        // hits never drops below 1 here.
        if (hits > 1) {
            --hits;
        }

        // && binds before ||: the element is dropped when swimmingMob is set and skin.countB is
        // null or another sprite, or once cooldown reaches zero.
        if (swimmingMob != null && skin.countB != null && skin.countB != this || swimmingMob != null && skin.countB == null
                || cooldown <= 0) {
            Sprite.sprites.removeElement(this);
            Sprite.effects.removeElement(this);
        }
    }
}
