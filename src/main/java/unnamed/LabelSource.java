/*
 * Holds label layout fields and maps indexes 0 to 2 to race names.
 */
package unnamed;

public final class LabelSource {
    public int labelIndex;
    public short shortA;
    public short shortB = -1;
    public short shortC;
    public short shortD;
    public String labelText;
    public byte mode;
    public String suffix;
    public int rowGap;
    public int columnGap;
    public int totalCount;
    public int lastIndex;
    public String header;

    /**
     * Indexes 0, 1 and 2 return that raceNames entry. Any other index, including negatives,
     * returns an empty string without touching the array.
     */
    public static String nameFor(int index) {
        if (index == 0) {
            return StringTable.raceNames[0];
        } else if (index == 1) {
            return StringTable.raceNames[1];
        } else if (index != 2) {
            return "";
        } else {
            return StringTable.raceNames[2];
        }
    }
}
