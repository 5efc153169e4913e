package unnamed;

public final class ImageCache extends CacheBase implements Cacheable
{

    public String[] labels;
    private String[] fieldNames;
    public int timeLimit;
    public int capacity = 100;
    public byte flag = 0;
    public int hits;
    private int hitCount;
    public int circleRadius;
    private static long lastLoadTime;
    private static long lastUpdateTime;
    private static boolean loading;
    private static int totalSize;

    public static ImageCache createEntry(String s, int i, CacheNode SwimmingMob, int i1)
    {
        Log.log("ADD POP");
        Log.log(MobSkin.WalkingMob().walkingMobLabel != null ? "!null" : "null");
        ImageCache entry = null;
        totalSize = 10;
        entry = new ImageCache();
        {
            // Width follows the screen, minus the side panel when it is shown
            entry.capacity = (main.settings.active - 30 - (main.settings.panel.weight ? main.settings.panel.label : 0));
            // Later checks override earlier ones: text under 10 characters gets 64 even on a
            // narrower screen, and a screen value of exactly 128 overrides both.
            if (entry.capacity > 320) {
                  entry.capacity = 320;
            }
            if (s.length() < 10){
                entry.capacity = 64;
            }
            if (main.settings.active == 128) {
                    entry.capacity = 128;
            }

            entry.labels = Fonts.regular.build(s, entry.capacity - 10);
            entry.timeLimit = 100000;
            entry.SwimmingMob = SwimmingMob;
            entry.hitCount = 5820;
            MobSkin.countB = entry;
            // With hits 0 and 3 label lines this gives 15 + 36 + 10 = 61.
            entry.circleRadius = (15 - entry.hits) + (entry.labels.length * 12) + 10;

            if (entry.circleRadius > main.settings.maxHeight - 80) {
                entry.circleRadius = main.settings.maxHeight - 80;
            }
            cache.addElement(entry);
        }
        loading = false;

        // loading stays false unless a non-null node is at stage 5.
        if (SwimmingMob != null && SwimmingMob.stage == 5) {

            loading = true;
            Dialogs.current.show("", 1);
        }
        // Added after the clamp, so the result can exceed maxHeight - 80 by 15.
        entry.circleRadius += 15;
        lastLoadTime = lastUpdateTime = Clock.now();
        return entry;
    }
}
