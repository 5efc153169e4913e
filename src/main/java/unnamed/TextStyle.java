package unnamed;

public class TextStyle {
    public String fontName;
    public int height;
    public MobSkin metrics;
    public boolean italic;
    public boolean underlined;
    public int ascent;
    public int descent;
    public long startTime;
    public long endTime;

    public TextStyle(String fontName) {
        this.height = 70;
        this.fontName = fontName;
        // Height ends at 20, since this assignment replaces the 70 set above.
        this.height = 20;
    }

    /**
     * Leaves height at 0 and every reference field null.
     */
    public TextStyle() {
    }
}
