/*
 * Parallel tables of five top-up plans, where one index selects a plan's code, label and price
 * text.
 */
package unnamed;

public final class PlanCatalog {

    public static final String[] planCodes =
            new String[] {
                "nr_nap_25", "nr_nap_150", "nr_nap_350", "nr_nap_800", "nr_nap_2500"
            };

    /**
     * Must keep the same length and order as planCodes.
     */
    public static String[] planLabels =
            new String[] {
                "Nạp 25 ngọc",
                "Nạp 150 ngọc",
                "Nạp 350 ngọc",
                "Nạp 800 ngọc",
                "Nạp 2500 ngọc"
            };

    public static String[] planPrices =
            new String[] {
                "22.000 VND", "109.000 VND", "219.000 VND", "449.000 VND", "1.099.000 VND"
            };
}
