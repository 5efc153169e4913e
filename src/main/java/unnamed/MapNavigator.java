package unnamed;

/**
 * The auto-train service of the daily quest: onMessage(1, template id) trains on the mobs of that
 * template, (2, null) on any mob, (5, null) stops. Each tick (update) it keeps the player on the
 * map and zone of TrainPlace and attacks the nearest target; the farm switch (PlayerState) picks
 * up the items dropped for the player first, the fight switch (PvpSwitch) also attacks
 * the other characters.
 */
public final class MapNavigator implements Drawable {
    private static MapNavigator instance = new MapNavigator();
    /** 0 stopped, 1 one template, 2 any mob. */
    private int kind;
    private int templateId;
    private long nextAction;

    public static MapNavigator getInstance() {
        return instance;
    }

    public void onMessage(int kind, Object data) {
        this.kind = kind == 1 || kind == 2 ? kind : 0;
        this.templateId = data == null ? -1 : ((Integer) data).intValue();
    }

    public void update() {
        TrainPlace context = TrainPlace.getInstance();
        long now = System.currentTimeMillis();
        if (!context.active || MobSkin.isDead || MapController.isTravelling() || now < this.nextAction) {
            return;
        }
        this.nextAction = now + 600;
        if (DeviceInfo.mapId != context.mapId) {
            MapController.travelTo(context.mapId);
            return;
        }
        if (DeviceInfo.zoneId != context.zoneId) {
            ChatService.getInstance().changeZone(context.zoneId);
            this.nextAction = now + 1200;
            return;
        }
        MobSkin player = MobSkin.player();
        if (PlayerState.getInstance().active) {
            Object[] items = CacheBase.snapshot(GameScreen.groundItems);
            for (int i = 0; i < items.length; i++) {
                AuraSprite item = (AuraSprite) items[i];
                if (item.ownerId == player.id || item.ownerId == -1) {
                    Teleporter.teleport(item.x, item.y);
                    ChatService.getInstance().pickItem(item.id);
                    return;
                }
            }
        }
        MenuList mobs = new MenuList();
        MenuList characters = new MenuList();
        BitStepDecoder mob = null;
        Object[] all = CacheBase.snapshot(Registry.entries);
        for (int i = 0; this.kind != 0 && i < all.length; i++) {
            BitStepDecoder next = (BitStepDecoder) all[i];
            if (next.hp > 0 && (this.kind == 2 || next.templateId == this.templateId)
                    && (mob == null || Math.abs(next.posX - player.x) < Math.abs(mob.posX - player.x))) {
                mob = next;
            }
        }
        MobSkin character = null;
        Object[] others = CacheBase.snapshot(GameRegistry.entries);
        for (int i = 0; mob == null && PvpSwitch.getInstance().active && !PlayerFlags.isGuarding && i < others.length; i++) {
            MobSkin next = (MobSkin) others[i];
            if (next.hp > 0 && (character == null || Math.abs(next.x - player.x) < Math.abs(character.x - player.x))) {
                character = next;
            }
        }
        if (mob != null) {
            Teleporter.teleport(mob.posX, mob.posY);
            mobs.addElement(mob);
        } else if (character != null) {
            Teleporter.teleport(character.x, character.y);
            characters.addElement(character);
        } else {
            return;
        }
        player.currentTarget = mob != null ? mob : character;
        ChatService.getInstance().attack(mobs, characters, 0);
    }
}
