package unnamed;

/**
 * The texts that other classes read. One loader fills them in the chosen language:
 * GameTexts.initTexts() (Vietnamese), DialogTextStrings.initDialogTexts() (English) or
 * GameTextStrings.loadStrings() (Indonesian). Every field here is assigned by all three; a text
 * that no other class reads is declared in its loader instead.
 */
public class StringTable {
    /**
     * Every text is null until a loader runs, so reading one before that gives null.
     */
    public static String chatLabel;
    public static String sendLabel;
    public static String clearLabel;
    public static String closeLabel;
    /** Level word of the character list. */
    public static String levelLabel;
    /** Earth, Namek and Saiyan, in that order; variant 7 has its own names. */
    public static String[] raceNames;
    /** Follows an elapsed time. */
    public static String agoLabel;
    public static String introText;
    /** Clan message box: bean request line and join request line. */
    public static String beanRequestLine;
    public static String joinRequestLine;
    /** Headings of the first level and of the later levels (followed by " Lv." and the level). */
    public static String basicLabel;
    public static String advancedLabel;
    /** Item list panel: buy and close keys, header, price words. */
    public static String buyLabel;
    public static String shopCloseLabel;
    public static String shopTitle;
    public static String gemUnitLabel;
    public static String goldUnitLabel;
    /** Two-line tab captions of the consignment shop. */
    public static String[][] consignTabTitles;
    public static String pleaseWaitText;

    /** The number as text, as shown after a level word. */
    public static String get(int number) {
        // Plain decimal with a minus sign for negatives. The result does not depend on the loaded
        // language.
        return String.valueOf(number);
    }

    /** The popup's next-page key. */
    public static String continueLabel;
    /** The dialogs' menu key. */
    public static String menuLabel;
    /** The key hints "press Y" and "press #" before a countdown, which closes their parenthesis. */
    public static String pressYLabel;
    /**
     * Only one of the two hints fits a device. Settings.hasYKey picks Y over #.
     */
    public static String pressHashLabel;
}
