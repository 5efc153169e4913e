package unnamed;

/**
 * An NPC of the map (Registry.npcs): its template (templateId), head image (sprite), type, position and
 * the id that a click on it sends.
 */
public final class CacheNode {
    public int templateId;
    public int sprite;
    public int type;
    public int x;
    public int y;
    public int id;
    public String name = "";

    public CacheNode(int templateId, int type, int x, int y, String name) {
        this.templateId = templateId;
        // The head image and the click id start as the template; set them after construction if
        // they differ.
        this.sprite = templateId;
        this.id = templateId;
        this.type = type;
        this.x = x;
        this.y = y;
        this.name = name;
    }

    /** A placeholder body and the name. */
    public void paint(ScaledGraphics g) {
        // The body is 16 by 30 with its bottom at (x, y); the name sits 14 above its top.
        g.fillRect(this.x - 8, this.y - 30, 16, 30, 0x30a060);
        FontRenderer.defaultFont.drawText(g, this.name, this.x, this.y - 44, 2, 0xffff80);
    }

}
