/*
 * Shows a text popup as a framed panel centred near the bottom of the screen, with wrapped lines,
 * per-line font markers, separators, a seconds countdown and one or two rows of slot icons. The
 * static build methods measure and wrap the text, size the panel and add it to CacheBase.entities.
 * From then on, update positions it and removes it, paint draws it, and animateStep turns key, tap
 * and drag input into scrolling or MenuItem actions. preload splits text into pages that are shown
 * one at a time through the static instance. Action 8000 in onMessage swaps in the next page or
 * ends the sequence, then starts any text queued by build(String, CacheNode).
 */
package unnamed;

import javax.microedition.lcdui.Image;
import main.GameMidlet;
import main.GameStarter;

/**
 * Entity placed in CacheBase.entities; its update and paint run each tick until cooldown expires
 * or another popup replaces one that has an owner.
 */
public final class ImageCache extends CacheBase implements Drawable {
	/** Width of the scroll strip's hover region, less 2. */
	public int capacity = 100;
	/**
	 * Updates left before update removes the element; build stores its int argument here, and
	 * createEntry stores 100000.
	 */
	public int cooldown;
	/**
	 * Vertical text offset added to every line's y and subtracted from the panel height; update
	 * lowers it by one per tick while above 1.
	 */
	public int hits;
	/**
	 * Wrapped lines from FontRenderer.lookup at width capacity - 10; paint and draw read each
	 * line's prefix.
	 */
	public String[] labels;
	/** X of the scroll strip's hover region. */
	public int x;
	/**
	 * Top edge of the panel; update recomputes it every tick from the screen height and budget.
	 */
	public int y;
	/** Height of the scroll strip's hover region. */
	public int budget;
	/** Upper bound for scrollOffset. */
	public int maxOffsetY;
	/**
	 * When non-null, its sprite is drawn at the top-left of the panel, and a templateId of 5 sets
	 * loading.
	 */
	public CacheNode owner;
	/**
	 * Shared by every popup with lastUpdateTime: the countdown goes down by one each time the gap
	 * between the two reaches 1000 ms.
	 */
	private static long lastLoadTime;
	private static long lastUpdateTime;
	private int pendingTime;
	/**
	 * Every page from preload's split; each following page reuses the same array.
	 */
	private String[] pages;
	private String[] treeLines;
	public int cameraY;
	private int animFrame;
	/**
	 * Continue item that preload creates with action 8000; each later page copies the same
	 * reference.
	 */
	public MenuItem countB;

	/**
	 * When indexB or chat is non-null, update lifts the panel 20 px above the bottom instead of 5.
	 */
	public MenuItem indexB;
	public MenuItem chat;
	/**
	 * Page currently shown in a multi-page sequence, or null when no sequence is running;
	 * onMessage 8000 works through this field, not through this.
	 */
	public static ImageCache instance;
	public static ImageCache sharedCache;
	/**
	 * Text queued by build(String, CacheNode) while a sequence runs; this single slot keeps only
	 * the latest call.
	 */
	private static String pendingKey;
	private static CacheNode defaultEntry;
	public byte style = 0;
	public byte variant = 0;
	/**
	 * While non-null, the chat panel is disabled, paint clips and shifts by its scroll offset, and
	 * keys 2 and 8 scroll it.
	 */
	public ImageLoader hotItem;

	/**
	 * Non-zero icon drawn centred 15 px above the panel bottom; createEntry sets it and adds 15 to
	 * budget to make room.
	 */
	private int iconId;
	private static boolean initialized;
	private static int idleCount;
	private int sparks;

	/**
	 * In the second icon row, filled slots at overall index maxRetries or above use nullImage.
	 * Example: flags 10, rowCount 8 gives halfCount 5 and remainingRows 3; index 5+2 = 7 reaches
	 * 7, so the last one uses nullImage.
	 */
	public static int maxRetries = 7;
	/**
	 * Icons in the second row, flags - halfCount, recomputed in paint.
	 */
	private int hiddenRows = 0;
	private int flag = 0;
	private int remainingRows = 0;
	/**
	 * Image for filled slots, reset to Resources.cachedImage on each paint before the maxRetries
	 * check may change it.
	 */
	private Image cachedImage;
	public int menuIndex;
	public boolean isRunning = false;
	public static int frameCount;
	private int stepDelta = 0;
	public int offsetX = 100;
	public int maxEntries;
	public int scrollSpeed;
	public int preloadCount;
	/**
	 * Extra upward shift for text: 0 normally, 5 when the panel is lifted for menu items.
	 */
	public int mode;
	/**
	 * Set to 10 by every build; update counts it down. While it is positive, action 8000 is
	 * ignored. Once it reaches 0, every update resets the chat list's scroll and the heights of
	 * its items.
	 */
	private static int counter;
	/**
	 * True when the latest popup's owner has templateId 5; on close it makes the chat list item
	 * heights go back to 10.
	 */
	private static boolean loading;
	private static String currentUrl;
	/**
	 * How many icon slots are drawn filled, left to right, first row then second.
	 */
	public byte rowCount = 0;
	/**
	 * Total icon slots drawn along the panel bottom; more than 4 splits them into two rows.
	 */
	public byte flags = 0;
	/**
	 * Size of the first icon row, (flags + 1) / 2; for example, 7 slots gives 4.
	 */
	private int halfCount = 0;
	/** Whether tile selection and strip scrolling are handled. */
	public boolean isReady = false;
	/**
	 * Value shown by a "<...>" line; 0 means not yet loaded, so the next paint reads the starting
	 * value from the line.
	 */
	private int countdown;
	/** Scroll offset, kept between 0 and maxOffsetY. */
	public static int scrollOffset;
	private int scrollDelta = 0;
	/** scrollAccum at the last applied scroll step; 0 while not scrolling. */
	private int lastScrollAccum = 0;
	/**
	 * Index of this page in pages; it stays 0 for the first page built by preload.
	 */
	private int pageIndex;

	/**
	 * Starts the text as a paged popup right away when no sequence is showing; otherwise it only
	 * queues it for action 8000 to start once the last page closes.
	 */
	public static void build(String key, CacheNode entry) {
		pendingKey = key;
		defaultEntry = entry;
		// The pending values are only consumed while no instance exists yet
		if (instance == null) {
			preload(pendingKey, 100000, defaultEntry);
			pendingKey = null;
			defaultEntry = null;
		}
	}

	/**
	 * Builds only the first page, with maxSize as its lifetime in updates, and gives it the page
	 * array and a continue item bound to action 8000.
	 */
	public static void preload(String key, int maxSize, CacheNode entry) {
		// the pages are parted by a blank line
		String[] pages = StringUtil.split(key, "\n\n", 0);
		instance = build(pages[0], maxSize, entry);
		instance.pages = pages;
		instance.countB = new MenuItem(StringTable.continueLabel, instance, 8000, null);
	}

  /**
   * Lays out one popup, registers it and makes it MobSkin.popup. Older popups that have an owner
   * then remove themselves on their next update. The int argument becomes cooldown, not hits.
   */
  public static ImageCache build(String name, int hits, CacheNode node) {
    Log.log("ADD POP");
    Log.log(MobSkin.popup != null ? "!null" : "null");

    // Resetting to 10 makes a continue action within ten updates of building this popup do
    // nothing.
    counter = 10;
    ImageCache p = new ImageCache();

    // Example: a screen 200 wide gives 170; the checks below may still replace it.
    p.capacity = GameStarter.screenWidth - 30;

    if (p.capacity > 320) {
      p.capacity = 320;
    }

    // The checks run in order and the last match wins. Example: screen 240 and text "OK" give 210,
    // then 64; a 128-wide screen always ends with 128.
    if (name.length() < 10) {
      p.capacity = 64;
    }

    if (GameStarter.screenWidth == 128) {
      p.capacity = 128;
    }

    p.labels = FontRenderer.defaultFont.lookup(name, p.capacity - 10);
    p.cooldown = hits;
    p.owner = node;
    MobSkin.popup = p;

    // height: 12 per label line plus padding, kept clear of the bottom edge
    p.budget = 15 - p.hits + p.labels.length * 12 + 10;

    // Example: three lines and hits 0 give 15 + 36 + 10 = 61. On a screen 200 tall the cap is 120.
    if (p.budget > GameStarter.screenHeight - 80) {
      p.budget = GameStarter.screenHeight - 80;
    }

    // Once listed here, the element gets update and paint calls each tick.
    CacheBase.entities.addElement(p);
    loading = false;

    if (node != null && node.templateId == 5) {
      loading = true;
      Console.info.show("", 1);
    }

    // Setting both timestamps equal makes the first countdown step come at least one second after
    // creation.
    lastUpdateTime = GameClock.getTime();
    lastLoadTime = lastUpdateTime;
    return p;
  }

    /**
     * Same layout as build, but with a fixed lifetime of 100000 updates, icon 5820 under the text
     * and 15 px more height.
     */
    public static ImageCache createEntry(String s, int i, CacheNode owner, int i1)
    {
        Log.log("ADD POP");
        Log.log(MobSkin.popup != null ? "!null" : "null");
        ImageCache entry = null;
        counter = 10;
        entry = new ImageCache();
        {
            // Width follows the screen
            entry.capacity = (GameStarter.screenWidth - 30);
            if (entry.capacity > 320) {
                  entry.capacity = 320;
            }
            if (s.length() < 10){
                entry.capacity = 64;
            }
            if (GameStarter.screenWidth == 128) {
                    entry.capacity = 128;
            }

            entry.labels = FontRenderer.defaultFont.lookup(s, entry.capacity - 10);
            entry.cooldown = 100000;
            entry.owner = owner;
            entry.iconId = 5820;
            MobSkin.popup = entry;
            entry.budget = (15 - entry.hits) + (entry.labels.length * 12) + 10;

            if (entry.budget > GameStarter.screenHeight - 80) {
                entry.budget = GameStarter.screenHeight - 80;
            }
            CacheBase.entities.addElement(entry);
        }
        loading = false;

        if (owner != null && owner.templateId == 5) {

            loading = true;
            Console.info.show("", 1);
        }
        // Added after the clamp, so the height can reach screenHeight - 65.
        entry.budget += 15;
        lastLoadTime = lastUpdateTime = GameClock.getTime();
        return entry;
    }

    // Positions this element each tick and removes it once its time runs out
    // or its linked owner no longer matches.
    @Override
    public void update() {
        if (hotItem != null) {
            ChatNotifier.panel.enabled = false;
            hotItem.trackPointer();
        } else {
            ChatNotifier.panel.enabled = true;
        }
        // The panel is capacity + 2 wide, so x centres it. Example: screen 240 and capacity 210
        // give 120 - 105 - 1 = 14, covering 14 to 226.
        if (GameStarter.alwaysDraw) {
            mode = 0;
            x = GameStarter.screenWidth / 2 - capacity / 2 - 1;
            y = GameStarter.screenHeight - budget;
        } else {
            mode = 0;
            // With no menu and no menu items the panel sits 5 px above the bottom; otherwise 20 px
            // above, with text shifted up by mode 5.
            if (GameStarter.currentMenu == null
                    && chat == null && indexB == null) {
                x = GameStarter.screenWidth / 2 - capacity / 2 - 1;
                y = GameStarter.screenHeight - 5 - budget;
            } else {
                mode = 5;
                x = GameStarter.screenWidth / 2 - capacity / 2 - 1;
                y = GameStarter.screenHeight - 20 - budget;
            }
        }
        if (cooldown > 0) {
            --cooldown;
        }
        if (counter > 0) {
            --counter;
        } else {
            // Runs every update once counter is 0: the list scroll goes back to 0 and each item's
            // height becomes 10, except items of height 70.
            ChatNotifier.panel.itemList.scrollOffset = 0;
            int i = 0;
            while (i < ChatNotifier.panel.itemList.entries.size()) {
                if (((TextStyle) ChatNotifier.panel.itemList.entries.elementAt(i)).height != 70) {
                    ((TextStyle) ChatNotifier.panel.itemList.entries.elementAt(i)).height = 10;
                }
                ++i;
            }
        }
        if (hits > 1) {
            --hits;
        }

        // && binds before ||: the element is dropped when owner is set and MobSkin.popup is
        // null or another sprite, or once cooldown reaches zero.
        if (owner != null && MobSkin.popup != null && MobSkin.popup != this || owner != null && MobSkin.popup == null
                || cooldown <= 0) {
            CacheBase.entities.removeElement(this);
        }
    }

    @Override
    public void paint(ScaledGraphics g) {
        // The panel is drawn only when the chat notifier is not both enabled and ready.
        if (!ChatNotifier.getInstance().enabled || !ChatNotifier.getInstance().ready) {
            GameStarter.resetClip(g);
            int mx = x, my = y, mW = capacity + 2, mH = budget;
            // The panel is skipped unless it is positioned with both coordinates positive, or
            // alwaysDraw is set.
            if (mx > 0 && my > 0 || GameStarter.alwaysDraw) {
                PanelPainter.drawPanel(g, mx, my, mW, mH, 0xFFFFFF, false);
                if (owner != null) {
                    int bob = 0;
                    // tickCounter % 10 in 0..2 moves the icon down 1 px for 3 ticks out of every
                    // 10.
                    if (GameStarter.tickCounter % 10 <= 2) bob = 1;
                    ItemIcons.draw(g, owner.sprite, mx + 14, my + bob, 0, Palette.bottomLeft);
                }
                if (iconId != 0) {
                    int bob = 0;
                    if (GameStarter.tickCounter % 10 <= 2) bob = 1;
                    ItemIcons.draw(g, iconId, mx + mW / 2, my + mH - 15 + bob, 0, Palette.center);
                }
                if (hotItem != null) {
                    // The clip leaves out the bottom 16 px so scrolled text does not cover the
                    // icon rows.
                    g.setClip(mx, my, mW, mH - 16);
                    g.translate(0, -hotItem.scrollOffset);
                }
                int savedTranslateX = 0, savedTranslateY = 0;
                if (isReady) {
                    // The origin is saved so it can be restored after the scrolled text; the clip
                    // starts 1 px down and ends 17 px short of the bottom.
                    savedTranslateX = g.getOriginX();
                    savedTranslateY = g.getOriginY();
                    g.setClip(mx, my + 1, mW, mH - 17);
                    g.translate(0, -scrollOffset);
                }
                // The font index carries over between lines: after "|3|Warning", a following
                // unmarked line also uses redFont.
                int lastFontIndex = -1;
                for (int i = 0; i < labels.length; ++i) {
                    String val = labels[i];
                    if (val.startsWith("--")) {
                        g.setColor(0);
                        // Separator drawn 6 px below the line's own position, across the panel
                        // with 10 px margins.
                        g.fillRect(mx + 10, my + hits + i * 12 + 6, mW - 20, 1);
                    } else {
                        FontRenderer font = FontRenderer.defaultFont;
                        int anchor = 2;
                        String text = labels[i];
                        int fontIndex;
                        if (labels[i].startsWith("|")) {
                            // parts[1] is the font index; with four parts, parts[2] is the anchor
                            // and parts[3] the text. Only anchor 2 (centred) and anchor 1 (right
                            // edge minus 5) are drawn, and an index with no case keeps
                            // defaultFont.
                            final String[] parts = StringUtil.split(labels[i], "|", 0);
                            if (parts.length == 3) {
                                text = parts[2];
                            }
                            if (parts.length == 4) {
                                text = parts[3];
                                anchor = Integer.parseInt(parts[2]);
                            }
                            fontIndex = (lastFontIndex = Integer.parseInt(parts[1]));
                        } else {
                            fontIndex = lastFontIndex;
                        }
                        switch (fontIndex) {
                            case -1:
                                font = FontRenderer.defaultFont;
                                break;
                            case 0:
                                font = FontRenderer.primaryFont;
                                break;
                            case 1:
                                font = FontRenderer.secondaryFont;
                                break;
                            case 2:
                                font = FontRenderer.tertiaryFont;
                                break;
                            case 3:
                                font = FontRenderer.redFont;
                                break;
                            case 4:
                                font = FontRenderer.greenFont;
                                break;
                            case 5:
                                font = FontRenderer.orangeFont;
                                break;
                            case 7:
                                font = FontRenderer.blueFont;
                                break;
                            case 8:
                                font = FontRenderer.largeFont;
                                break;
                            case 9:
                                font = FontRenderer.largeFont;
                                break;
                        }
                        if (labels[i].startsWith("<")) {
                            // The part after "<" is split on ">"; its element 1 is the starting
                            // count and element 2 the text after the number.
                            String[] parts = StringUtil.split(labels[i], "<", 0);
                            parts = StringUtil.split(parts[1], ">", 1);
                            // the shown number counts down once per second
                            if (countdown == 0) {
                                // Reaching 0 makes the next paint reload the starting value. The
                                // countdown field is per popup, so several "<" lines share one
                                // value.
                                countdown = Integer.parseInt(parts[1]);
                            } else if ((lastLoadTime = GameClock.getTime()) - lastUpdateTime >= 1000L) {
                                lastUpdateTime = lastLoadTime;
                                --countdown;
                            }
                            font.drawText(g, countdown + " " + parts[2], mx + capacity / 2, my + hits + i * 12 - mode, anchor);
                        } else {
                            if (anchor == 2) {
                                font.drawText(g, text, mx + capacity / 2, my + hits + i * 12 - mode, anchor);
                            }
                            if (anchor == 1) {
                                font.drawText(g, text, mx + capacity - 5, my + hits + i * 12 - mode, anchor);
                            }
                        }
                    }
                }
                if (isReady) {
                    GameStarter.resetClip(g);
                    g.translate(savedTranslateX, savedTranslateY);
                }
                int i;
                // Example: flags 7 gives halfCount 4 in the row at mH - 17 and 3 in the row at mH
                // - 8. Each row is centred with its icons 20 px apart.
                if (flags > 4) {
                    halfCount = (flags + 1) / 2;
                    hiddenRows = flags - halfCount;
                    for (i = 0; i < halfCount; ++i) {
                        g.drawImage(Resources.title, mx + mW / 2 - halfCount * 20 / 2 + i * 20 + ScaledGraphics.getX(Resources.title), my + mH - 17, 3);
                    }
                    for (i = 0; i < hiddenRows; ++i) {
                        g.drawImage(Resources.title, mx + mW / 2 - hiddenRows * 20 / 2 + i * 20 + ScaledGraphics.getX(Resources.title), my + mH - 8, 3);
                    }
                    if (rowCount > 0) {
                        cachedImage = Resources.cachedImage;
                        // Filled icons cover the whole first row before any go in the second.
                        if (rowCount >= halfCount) {
                            remainingRows = rowCount - halfCount;
                            for (i = 0; i < halfCount; ++i) {
                                g.drawImage(cachedImage, mx + mW / 2 - halfCount * 20 / 2 + i * 20 + ScaledGraphics.getX(cachedImage), my + mH - 17, 3);
                            }
                            for (i = 0; i < remainingRows; ++i) {
                                if (i + halfCount >= maxRetries) {
                                    cachedImage = Resources.nullImage;
                                }
                                g.drawImage(cachedImage, mx + mW / 2 - hiddenRows * 20 / 2 + i * 20 + ScaledGraphics.getX(cachedImage), my + mH - 8, 3);
                            }
                        } else {
                            for (i = 0; i < rowCount; ++i) {
                                g.drawImage(cachedImage, mx + mW / 2 - halfCount * 20 / 2 + i * 20 + ScaledGraphics.getX(cachedImage), my + mH - 17, 3);
                            }
                        }
                    }
                } else {
                    // With 4 or fewer slots, one centred row 13 px above the bottom holds both the
                    // plain and the filled icons.
                    for (i = 0; i < flags; ++i) {
                        g.drawImage(Resources.title, mx + mW / 2 - flags * 20 / 2 + i * 20 + ScaledGraphics.getX(Resources.title), my + mH - 13, 3);
                    }
                    if (rowCount > 0) {
                        for (i = 0; i < rowCount; ++i) {
                            g.drawImage(Resources.cachedImage, mx + mW / 2 - flags * 20 / 2 + i * 20 + ScaledGraphics.getX(Resources.cachedImage), my + mH - 13, 3);
                        }
                    }
                }
                // Undoing any translation and clip lets the menu items be drawn in screen
                // coordinates.
                g.translate(-g.getOriginX(), -g.getOriginY());
                g.setClip(0, 0, GameStarter.screenWidth, GameStarter.screenHeight);
                if (countB != null) {
                    Renderer.draw(g, null, countB, null);
                }
                if (indexB != null) {
                    Renderer.draw(g, indexB, null, chat);
                }
            }
        }
    }

    /*
     * Line prefixes: "--" draws a separator, "|font|text" or "|font|align|text"
     * switches the font, "<...>" draws a countdown that ticks once per second.
     */
    public void draw(ScaledGraphics g, int y) {
        // A paint variant that scrolls by y and draws white separators 6 px above their line. Text
        // sits 12 px higher than in paint, and only font indices -1 to 2 change the font.
        int panelWith = this.x;
        int fontWith = this.y;
        int headStartX = this.capacity;
        int xC = g.getOriginX();
        int gy = g.getOriginY();

        g.translate(0, -y);

        // The popup is skipped when placed at or left of or above the screen origin, unless
        // alwaysDraw is set.
        if (panelWith <= 0 || fontWith <= 0) {
            if (!GameStarter.alwaysDraw)
                return;
        }

        int type = -1;
        for (int i = 0; i < labels.length; i++) {
            if (this.labels[i].startsWith("--")) {
                g.setColor(0xffffff);
                g.fillRect(panelWith + 10,
                        fontWith + hits + i * 12 - 6,
                        headStartX - 20,
                        1);

            } else {
                FontRenderer font = FontRenderer.defaultFont;
                int align = 2;
                String sw = this.labels[i];

                if (this.labels[i].startsWith("|")) {
                    String[] aa = StringUtil.split(this.labels[i], "|", 0);
                    if (aa.length == 3) {
                        sw = aa[2];
                    }

                    if (aa.length == 4) {
                        sw = aa[3];
                        align = Integer.parseInt(aa[2]);
                    }

                    // type is declared outside the loop, so a font marker applies to the lines
                    // after it until the next marker.
                    type = Integer.parseInt(aa[1]);
                }

                switch (type) {
                    case -1:
                        font = FontRenderer.defaultFont;
                        break;
                    case 0:
                        font = FontRenderer.primaryFont;
                        break;
                    case 1:
                        font = FontRenderer.secondaryFont;
                        break;
                    case 2:
                        font = FontRenderer.tertiaryFont;
                        break;
                }

                if (this.labels[i].startsWith("<")) {
                    String[] a = StringUtil.split(StringUtil.split(this.labels[i], "<", 0)[1], ">", 1);
                    if (this.countdown == 0) {
                        this.countdown = Integer.parseInt(a[1]);
                    } else {
                        lastLoadTime = GameClock.getTime();
                        if (lastLoadTime - lastUpdateTime >= 1000L) {
                            lastUpdateTime = lastLoadTime;
                            this.countdown--;
                        }
                    }

                    font.drawText(g, this.countdown + " " + a[2], panelWith + this.capacity / 2,
                            fontWith + hits + i * 12 - this.mode - 12, align);
                } else {
                    if (align == 2) {
                        font.drawText(g, sw, panelWith + this.capacity / 2,
                                fontWith + hits + i * 12 - this.mode - 12, align);
                    }

                    if (align == 1)
                        font.drawText(g, sw, panelWith + this.capacity - 5,
                                fontWith + hits + i * 12 - this.mode - 12, align);
                }
            }
        }
        // resetClip runs before the origin goes back, so the caller's clip is not kept.
        GameStarter.resetClip(g);
        g.translate(xC, gy);
    }

    /**
     * Moves one text line per step by delegating to scrollBy.
     */
    private void selectNextTile(int i) {
        scrollBy(i);
    }

    /**
     * Each step is 12 px, one line height. Example: offset 30 with maxOffsetY 40 becomes 42 and is
     * clamped to 40.
     */
    private void scrollBy(int i) {
        scrollOffset += i * 12;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        if (scrollOffset > maxOffsetY) {
            scrollOffset = maxOffsetY;
        }
    }

    /**
     * Runs once per input step. Scroll keys and pointer drags move the text when isReady is set,
     * and keys 2 and 8 scroll hotItem. Confirm keys and taps run the first available menu item.
     */
    public void animateStep()
    {
        if (isReady)
        {
            // Each key flag is cleared once handled, so a single press moves exactly one line.
            if (GameStarter.flags[8])
            {
                GameStarter.flags[8] = false;
                selectNextTile(1);
            }
            if (GameStarter.flags[2])
            {
                GameStarter.flags[2] = false;
                selectNextTile(-1);
            }
            // The drag area starts at screen top 0, not at the panel's y, and is budget high.
            if (GameStarter.pointerInRect(x, 0, capacity + 2, budget))
            {
                if (GameStarter.pointerDown)
                {
                    // Scroll by how far scrollAccum moved since the last step
                    if (lastScrollAccum == 0)
                    {
                        lastScrollAccum = GameStarter.cursorY;
                    }
                    // Moving the pointer up 10 px gives a delta of 10 and scrolls the content 10
                    // px further down the text.
                    scrollDelta = lastScrollAccum - GameStarter.cursorY;
                    if (scrollDelta != 0)
                    {
                        scrollOffset += scrollDelta;
                        lastScrollAccum = GameStarter.cursorY;
                    }
                    if (scrollOffset < 0)
                    {
                        scrollOffset = 0;
                    }
                    if (scrollOffset > maxOffsetY)
                    {
                        scrollOffset = maxOffsetY;
                    }
                }
                else
                {
                    // Releasing clears the reference, so the next press starts a new drag from its
                    // own position.
                    lastScrollAccum = 0;
                }
            }
        }

        if (hotItem != null)
        {
            if (GameStarter.releaseRequested)
            {
                // Ends hotItem's drag when the platform asks for a pointer release.
                hotItem.clearDragState();
            }
            if (GameStarter.keyHeld[2])
            {
                // Each step moves scrollOffset by 12, kept within 0 and maxScrollOffset.
                hotItem.scrollOffset -= 12;
                if (hotItem.scrollOffset < 0)
                {
                    hotItem.scrollOffset = 0;
                }
            }
            if (GameStarter.keyHeld[8])
            {
                GameStarter.flags[8] = false;
                hotItem.scrollOffset += 12;
                if (hotItem.scrollOffset > hotItem.maxScrollOffset)
                {
                    hotItem.scrollOffset = hotItem.maxScrollOffset;
                }
            }
        }

        if (GameStarter.flags[5] || Flags2.isTapped(countB))
        {
            // flags[5] is consumed here, so the indexB check below cannot fire a second time on
            // the same key press.
            GameStarter.flags[5] = false;
            Flags2.selectedIndex = -1;
            // Only the first non-null of countB, indexB and chat is performed.
            if (countB != null)
            {
                countB.perform();
            } else if (indexB != null)
            {
                indexB.perform();
            } else if (chat != null)
            {
                chat.perform();
            }
        }

        if (hotItem == null || !hotItem.isDragging)
        {
            // Menu items react only while hotItem is not being dragged, so lifting the pointer
            // from a drag does not count as a tap.
            if (indexB != null && (GameStarter.flags[12] || GameStarter.flags[5] || Flags2.isTapped(indexB)))
            {
                GameStarter.flags[12] = false;
                GameStarter.flags[5] = false;
                // Both input locks are released before the action runs, so the screen it opens
                // gets input at once.
                GameStarter.enterLocked = false;
                GameStarter.inputLocked = false;
                indexB.perform();
                Flags2.selectedIndex = -1;
            }
            if (chat != null && (GameStarter.flags[13] || Flags2.isTapped(chat)))
            {
                GameStarter.flags[13] = false;
                GameStarter.enterLocked = false;
                GameStarter.inputLocked = false;
                chat.perform();
                Flags2.selectedIndex = -1;
            }
        }

    }

    @Override
    public void onMessage(int actionId, Object param) {
        // 1000: hand the URL to the platform, then shut the application down
        if (actionId == 1000) {
            try {
                // A failed platform request is only printed; the application shuts down either
                // way.
                GameMidlet.instance.platformRequest((String) param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            GameMidlet.instance.notifyDestroyed();
            main.GameStarter.exit();
        }
        if (actionId == 1001) {
            // Closes the popup: it leaves the entity list, and the shared popup references, panel
            // state and player visibility are restored.
            CacheBase.entities.removeElement(this);
            hotItem = null;
            unnamed.MobSkin.popup = null;
            sharedCache = null;
            ChatNotifier.panel.enabled = true;
            unnamed.MobSkin.player().hidden = false;
            if (loading) {
                ChatNotifier.panel.itemList.scrollOffset = 0;
                ChatNotifier.panel.itemList.current.height = 10;
            }
        }
        // 8000: move on to the next entry, or finish once all entries are done
        if (actionId == 8000) {
            // Ignored within ten updates of the last build, so one press cannot skip a page that
            // just opened.
            if (counter > 0) {
                return;
            }
            // pageIndex holds this instance's position in pages; the next action steps one
            // entry further.
            int next = instance.pageIndex + 1;
            // the page shown leaves the screen
            CacheBase.entities.removeElement(instance);
            // Example with three pages: from pageIndex 2, next is 3, which is at least the length
            // 3, so the sequence ends.
            if (next >= instance.pages.length) {
                unnamed.MobSkin.popup = null;
                instance = null;
                ChatNotifier.panel.enabled = true;
                unnamed.MobSkin.player().hidden = false;
                // Queued text starts as a new sequence; only without it does the chat list get its
                // placeholder heights of 10000000 put back to 10.
                if (pendingKey != null) {
                    preload(pendingKey, 100000, defaultEntry);
                    pendingKey = null;
                    defaultEntry = null;
                } else if (loading) {
                    ChatNotifier.panel.itemList.scrollOffset = 0;
                    for (int i = 0; i < ChatNotifier.panel.itemList.entries.size(); ++i) {
                        if (((unnamed.TextStyle) ChatNotifier.panel.itemList.entries.elementAt(i)).height == 10000000) {
                            ((unnamed.TextStyle) ChatNotifier.panel.itemList.entries.elementAt(i)).height = 10;
                        }
                    }
                }
            } else {
                // The next page keeps the same lifetime and owner. Building it resets counter to
                // 10 and makes it the new MobSkin.popup.
                unnamed.ImageCache cache = unnamed.ImageCache.build(instance.pages[next], instance.cooldown, instance.owner);
                cache.pageIndex = next;
                cache.pages = instance.pages;
                // Copying the continue item keeps the same action 8000 button on every page.
                cache.countB = instance.countB;
                instance = cache;
            }
        }
    }
}
