package unnamed;

import java.util.Vector;

import main.GameStarter;
import main.ScrollAnimator;

/**
 * The game screen: the map with its NPCs, mobs, ground items and characters, the camera on the
 * player, the player moved by the keys or the touch stick, each new position sent to the server.
 */
public final class GameScreen extends BaseTask {
    /** The player's step per tick, and the ticks between two moves sent. */
    static final int STEP = 4;
    static final int SEND_TICKS = 4;
    private static GameScreen instance;
    /** Vector of AuraSprite: the ground items of the zone. */
    public static Vector groundItems = new Vector();
    /** The progress of -117: items counted, the progress, and done at 100. */
    public int items;
    public int count;
    public boolean done;
    /** The hotkey bar of -113 (ten skill ids). */
    public byte[] hotkeys = new byte[10];
    private ScrollAnimator stick;
    private int sentX;
    private int sentY;
    private int sentTick;

    public static GameScreen instance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    /** Shows the game screen (a new map arrived). */
    public void enter() {
        MobSkin player = MobSkin.player();
        this.sentX = player.x;
        this.sentY = player.y;
        follow();
        GameStarter.switchScreen(this);
        GameSession.sessionActive = true;
    }

    public void showMessage(String title, String text) {
        Dialog.getInstance().show(title, text);
    }

    public void showAlert(String text) {
        Dialog.getInstance().show("", text);
    }

    public void setBytes(byte[] bytes) {
        System.arraycopy(bytes, 0, this.hotkeys, 0, Math.min(bytes.length, this.hotkeys.length));
    }

    /** The server keeps the bar the client now holds. */
    public void sendBytes(byte[] bytes) {
        ChatService.getInstance().sendHotkeys(bytes);
    }

    public void storeBytes(byte[] bytes) {
        DataStore.saveData("hotkeys", bytes);
    }

    /** Reads a ground item of the server: short id, short template, int owner (-1 nobody), short x, short y. */
    public static AuraSprite readItem(java.io.DataInputStream in) throws java.io.IOException {
        short id = in.readShort();
        short template = in.readShort();
        int owner = in.readInt();
        short x = in.readShort();
        return new AuraSprite(owner, id, template, x, in.readShort(), TileMap.cellSize);
    }

    public static AuraSprite findItem(short id) {
        for (int i = 0; i < groundItems.size(); i++) {
            if (((AuraSprite) groundItems.elementAt(i)).id == id) {
                return (AuraSprite) groundItems.elementAt(i);
            }
        }
        return null;
    }

    public void update() {
        super.update();
        if (this.stick == null) {
            this.stick = new ScrollAnimator();
        }
        if (GameStarter.pointerDown) {
            Registry.state = 1;
        } else if (GameStarter.flags[2] || GameStarter.flags[4] || GameStarter.flags[6] || GameStarter.flags[8]) {
            Registry.state = 0;
        }
        if (!MenuState.menuOpen && !Dialog.getInstance().visible) {
            this.stick.update();
            walk();
        }
        Object[] items = CacheBase.snapshot(groundItems);
        for (int i = 0; i < items.length; i++) {
            ((AuraSprite) items[i]).updateMotion();
        }
        follow();
        MobSkin player = MobSkin.player();
        if ((player.x != this.sentX || player.y != this.sentY) && GameStarter.tickCounter - this.sentTick >= SEND_TICKS) {
            ChatService.getInstance().move((short) player.x, (short) player.y);
            this.sentX = player.x;
            this.sentY = player.y;
            this.sentTick = GameStarter.tickCounter;
        }
    }

    /** One step by the held direction keys, else towards the walk-to point: inside the map, never into ground. */
    void walk() {
        MobSkin player = MobSkin.player();
        int dx = (GameStarter.keyHeld[6] ? STEP : 0) - (GameStarter.keyHeld[4] ? STEP : 0);
        int dy = (GameStarter.keyHeld[8] ? STEP : 0) - (GameStarter.keyHeld[2] ? STEP : 0);
        if (dx != 0 || dy != 0 || player.moveTarget != null && Math.abs(player.moveTarget.x - player.x) <= STEP && Math.abs(player.moveTarget.y - player.y) <= STEP) {
            player.moveTarget = null;
        } else if (player.moveTarget != null) {
            dx = Math.max(-STEP, Math.min(STEP, player.moveTarget.x - player.x));
            dy = Math.max(-STEP, Math.min(STEP, player.moveTarget.y - player.y));
        }
        int x = Math.max(0, Math.min(DeviceInfo.getMapWidth() - 1, player.x + dx));
        int y = Math.max(1, Math.min(DeviceInfo.getMapHeight() - 1, player.y + dy));
        if (!TileMap.isSolid(x, y - 1, 2)) {
            player.x = x;
            player.y = y;
        } else if (!TileMap.isSolid(x, player.y - 1, 2)) {
            player.x = x;
        }
    }

    /** The camera centres on the player, inside the map. */
    static void follow() {
        MobSkin player = MobSkin.player();
        Camera.width = GameStarter.screenWidth;
        Camera.height = GameStarter.screenHeight;
        Camera.x = Math.max(0, Math.min(DeviceInfo.getMapWidth() - Camera.width, player.x - Camera.width / 2));
        Camera.y = Math.max(0, Math.min(DeviceInfo.getMapHeight() - Camera.height, player.y - Camera.height / 2 - 20));
    }

    public void paint(ScaledGraphics g) {
        g.fillRect(0, 0, GameStarter.screenWidth, GameStarter.screenHeight, 0x6898c8);
        g.translate(-Camera.x, -Camera.y);
        int cell = TileMap.cellSize;
        for (int ty = Camera.y / cell; ty <= (Camera.y + Camera.height) / cell; ty++) {
            for (int tx = Camera.x / cell; tx <= (Camera.x + Camera.width) / cell; tx++) {
                if (TileMap.tileAt(tx, ty) != 0) {
                    g.fillRect(tx * cell, ty * cell, cell, cell, TileMap.tileAt(tx, ty - 1) == 0 ? 0x50a030 : 0x805830);
                }
            }
        }
        Object[] all = CacheBase.snapshot(Registry.npcs);
        for (int i = 0; i < all.length; i++) {
            ((CacheNode) all[i]).paint(g);
        }
        all = CacheBase.snapshot(Registry.entries);
        for (int i = 0; i < all.length; i++) {
            ((BitStepDecoder) all[i]).paint(g);
        }
        all = CacheBase.snapshot(groundItems);
        for (int i = 0; i < all.length; i++) {
            ((AuraSprite) all[i]).paint(g);
        }
        all = CacheBase.snapshot(GameRegistry.entries);
        for (int i = 0; i < all.length; i++) {
            paintCharacter(g, (MobSkin) all[i], 0xffffff);
        }
        paintCharacter(g, MobSkin.player(), 0xffff00);
        g.translate(Camera.x, Camera.y);
        if (this.stick != null) {
            if (Registry.padImage == null) {
                Registry.padImage = javax.microedition.lcdui.Image.createImage(56 * ScaledGraphics.scale, 56 * ScaledGraphics.scale);
                Registry.knobImage = javax.microedition.lcdui.Image.createImage(20 * ScaledGraphics.scale, 20 * ScaledGraphics.scale);
            }
            this.stick.render(g);
        }
        FontRenderer.defaultFont.drawText(g, DeviceInfo.mapName() + " [" + DeviceInfo.zoneId + "]", 4, 4, 0);
        if (TimeCounter.getInstance().state == 1) {
            FontRenderer.defaultFont.drawText(g, DataUtils.formatDuration(TimeCounter.getInstance().remaining()), GameStarter.screenWidth - 4, 4, 1);
        }
        Console.info.paint(g);
        super.paint(g);
    }

    /** A character: a placeholder body (hidden ones not at all), its name and HP. */
    static void paintCharacter(ScaledGraphics g, MobSkin character, int colour) {
        if (character.hidden && character != MobSkin.player()) {
            return;
        }
        g.fillRect(character.x - 7, character.y - 30, 14, 30, character.hp > 0 ? 0x2050c0 + 0x300000 * character.race : 0x606060);
        FontRenderer.defaultFont.drawText(g, character.name, character.x, character.y - 44, 2, colour);
        FontRenderer.defaultFont.drawText(g, "HP " + character.hp, character.x, character.y - 56, 2, 0xff8080);
    }
}
