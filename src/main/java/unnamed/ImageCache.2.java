package unnamed;

public final class ImageCache
  extends CacheBase
  implements Renderable
{
  public int tileSize = 100;
  public int cooldown;
  public int hits;
  public String[] labels;
  public int budget;
  private static long lastLoadTime;
  private static long lastUpdateTime;
  private String[] treeLines;
  public byte flags = 0;
  private static boolean found;
  private static int dbgCounter;

  public static ImageCache build(String name, int hits, CacheNode node) {
    Debug.log("ADD POP");
    Debug.log(PopupQueue.get().active != null ? "!null" : "null");

    dbgCounter = 10;
    ImageCache p = new ImageCache();

    // Example: quality 200 with 20 active effects gives 150; the checks below may still replace
    // it.
    p.tileSize = unnamed.SettingsRecord.quality - 30 - (unnamed.SettingsRecord.effects.enabled ? unnamed.SettingsRecord.effects.active : 0);

    if (p.tileSize > 320) {
      p.tileSize = 320;
    }

    if (name.length() < 10) {
      p.tileSize = 64;
    }

    // Runs last, so quality 128 overrides both the 320 cap and the short-name size.
    if (unnamed.SettingsRecord.quality == 128) {
      p.tileSize = 128;
    }

    // Lines are split 10 narrower than the tile to leave a margin.
    p.labels = LabelSplitter.box.split(name, p.tileSize - 10);
    p.cooldown = hits;
    p.node = node;
    PopupQueue.last = p;

    // height: 12 per label line plus padding, kept clear of the bottom edge
    p.budget = 15 - p.hits + p.labels.length * 12 + 10;

    if (p.budget > unnamed.SettingsRecord.maxBudget - 80) {
      p.budget = unnamed.SettingsRecord.maxBudget - 80;
    }

    CacheBase.entries.addElement(p);
    found = false;

    if (node != null && node.kind == 5) {
      found = true;
      antiAlias.logger.record("", 1);
    }

    lastUpdateTime = GameClock.now();
    // One clock read keeps both timestamps equal.
    lastLoadTime = lastUpdateTime;
    return p;
  }
}
