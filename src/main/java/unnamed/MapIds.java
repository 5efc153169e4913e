package unnamed;

/**
 * The map ids of each region, in the order MapController's travel menu lists them.
 */
public final class MapIds {
    public static final int[] earth = {21, 0, 1, 2, 3, 4, 5, 6, 27, 28, 29, 30, 42, 47, 24};
    public static final int[] namek = {22, 7, 8, 9, 10, 11, 12, 13, 31, 32, 33, 34, 25};
    public static final int[] xayda = {23, 14, 15, 16, 17, 18, 19, 20, 35, 36, 37, 38, 26};
    public static final int[] nappa = {68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 63, 64, 65, 66, 67, 78, 79, 80, 81, 82, 83};
    public static final int[] yardrat = {131, 132, 133};
    public static final int[] future = {102, 92, 93, 94, 96, 97, 98, 99, 100, 103};
    public static final int[] cold = {109, 105, 106, 107, 108, 110};
    public static final int[] potaufeu = {155, 156, 157, 158, 159, 166};
    public static final int[] barracks = {53, 54, 55, 56, 57, 58, 59, 60, 61, 62};
    public static final int[] gas = {147, 148, 149, 150, 151, 152};
    public static final int[] tower = {45, 46, 48, 49, 50};
    public static final int[] clan = {153, 161, 162, 163};
    public static final int[] other = {84, 52, 113, 129, 140, 141};
}
