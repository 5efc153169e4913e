package unnamed;

import main.GameMidlet;

public final class ImageCache extends CacheBase implements unnamed.PlatformListener {

    public int offsetX = 100;
    public int startIndex;
    public int maxEntries;
    public int scrollSpeed;
    public int preloadCount;
    public int value;
    private int marginY;
    private String[] fieldNames;
    private static String pendingKey;
    private static boolean loading;
    private static int counter;

    @Override
    public void onPlatformAction(int actionId, Object param) {
        // 1000: hand the URL to the platform, then shut the application down
        if (actionId == 1000) {
            try {
                GameMidlet.maxHeight.platformRequest((String) param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The application is destroyed even when the platform request threw.
            GameMidlet.maxHeight.notifyDestroyed();
            main.GameStarter.maxHeight();
        }
        if (actionId == 1001) {
            itemRef = null;
            unnamed.MobSkin.countB = null;
            settings = null;
            owner.state.active = true;
            unnamed.MobSkin.hidden = false;
            if (loading) {
                owner.state.height.contentHeight = 0;
                owner.state.height.current.isDirty = 10;
            }
        }
        // 8000: move on to the next entry, or finish once all entries are done
        if (actionId == 8000) {
            // While counter is above zero this action is ignored, so the chain does not advance
            // until counter drops to zero or below.
            if (counter > 0) {
                return;
            }
            // marginY holds this instance's position in fieldNames; the next action steps one
            // entry further.
            int next = instance.marginY + 1;
            if (next >= instance.fieldNames.length) {
                unnamed.MobSkin.countB = null;
                instance = null;
                owner.state.active = true;
                unnamed.MobSkin.hidden = false;
                if (pendingKey != null) {
                    // A pending key takes priority over the loading reset, and is cleared so it is
                    // submitted only once.
                    submit(pendingKey, 100000, queue);
                    pendingKey = null;
                    queue = null;
                } else if (loading) {
                    owner.state.height.contentHeight = 0;
                    for (int i = 0; i < owner.state.height.elements.size(); ++i) {
                        // Only elements still marked 10000000 are set back to 10.
                        if (((unnamed.TextStyle) owner.state.height.elements.elementAt(i)).isDirty == 10000000) {
                            ((unnamed.TextStyle) owner.state.height.elements.elementAt(i)).isDirty = 10;
                        }
                    }
                }
            } else {
                unnamed.ImageCache cache = unnamed.ImageCache.build(instance.fieldNames[next], instance.startIndex, instance.lastMouseReleasedTime);
                // The new cache inherits the position, the name list and countB so the following
                // 8000 continues the sequence.
                cache.marginY = next;
                cache.fieldNames = instance.fieldNames;
                cache.countB = instance.countB;
                instance = cache;
            }
        }
    }

}
