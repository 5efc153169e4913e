package unnamed;

/**
 * Plain holder of a quest mob: its name, map id and template id, with no validation.
 */
public class PlanItem {
    public String name;

    public int mapId;

    public int templateId;

    public PlanItem(String name, int mapId, int templateId) {
        this.name = name;
        this.mapId = mapId;
        this.templateId = templateId;
    }
}
