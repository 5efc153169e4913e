package unnamed;

/**
 * Plain holder of a plan code, quantity and bonus, with no validation.
 */
public class PlanItem {
    public String code;

    public int quantity;

    public int bonus;

    public PlanItem(String code, int quantity, int bonus) {
        this.code = code;
        this.quantity = quantity;
        this.bonus = bonus;
    }
}
