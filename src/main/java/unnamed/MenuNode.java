/*
 * MenuNode holds one menu entry's position, cost key and labels, builds a scrollable info-popup
 * text from its children, and draws a short sparkle animation over the entry. The popup text
 * depends on the visible and enabled flags, so setVisible and setEnabled rebuild it after each
 * change. drawEntries is meant to be called every frame: it creates sparkles only while tier
 * equals slot and none are left, and it removes each sparkle once its animation cycle ends.
 */
package unnamed;

public final class MenuNode {

    public byte col;
    public byte tier;
    public byte slot;
    public byte lineSpan;
    public int cost;
    public int width;
    public int capacity;
    public String title;
    public String label;
    public byte visible;
    public byte enabled;
    public MobSkin parent;
    public BitStepDecoder style;
    public MenuChild[] children;
    int[] edgeFlags = new int[]{
        0,
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1
    };
    int cursor;
    long timer;
    public ImageCache infoPopup;
    private MenuList sparkles;

    public MenuNode() {
        this.cursor = 0;
        this.sparkles = new MenuList("");
    }

    public void setPosition(byte newTier, byte newSlot) {
        this.tier = newTier;
        this.slot = newSlot;
    }

    public void setVisible(byte value) {
        this.visible = value;
        this.rebuildText();
    }

    public void setEnabled(byte value) {
        this.enabled = value;
        this.rebuildText();
    }

    /**
     * Linear scan that returns the first non-null node whose cost equals key; a null list or no
     * match gives null.
     */
    public static MenuNode findByKey(MenuList list, int key) {
        if (list != null) {
            MenuNode item;
            for (int index = 0; index < list.size(); ++index) {
                if ((item = (MenuNode) list.elementAt(index)) != null && item.cost == key) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Builds a fresh ImageCache on every call, so any earlier popup object is replaced.
     */
    public void rebuildText() {
        this.infoPopup = new ImageCache();
        MenuNode node;
        String text = (node = this).label;
        text = "" + "\n|6|" + text;
        text += "\n--";
        if (node.children != null) {
            int level = 0;
            // Levels are walked from 0 upward, and the loop ends at the first level with no child
            // that has a non-empty label. Children at levels 0 and 2 only would therefore list
            // just level 0.
            while (true) {
                int found = 0;
                for (int c = 0; c < node.children.length; ++c) {
                    if (!node.children[c].getLabel().equals("") && level == node.children[c].requiredLevel) {
                        ++found;
                        break;
                    }
                }
                if (found == 0) {
                    break;
                }
                if (level == 0) {
                    text = text + "\n|6|2|--" + StringTable.basicLabel + "--";
                } else {
                    text = text + "\n|6|2|--" + StringTable.advancedLabel + " Lv." + level + "--";
                }
                for (int sub = 0; sub < node.children.length; ++sub) {
                    String childLabel;
                    if (!(childLabel = node.children[sub].getLabel()).equals("") && level == node.children[sub].requiredLevel) {
                        // "2" marks an entry that is not available at the current state
                        String tierTag = "1";
                        // Level-0 children are tagged 2 only when visible is 0. Higher-level
                        // children are also tagged 2 when enabled is 0 or visible is below their
                        // level: with visible 2, a level-3 child gets 2.
                        if (node.visible == 0) {
                            tierTag = "2";
                        } else if (node.children[sub].requiredLevel != 0) {
                            if (node.enabled == 0) {
                                tierTag = "2";
                            } else if (node.visible < node.children[sub].requiredLevel) {
                                tierTag = "2";
                            }
                        }
                        text = text + "\n|" + tierTag + "|1|" + childLabel;
                    }
                }
                if (found != 0) {
                    ++level;
                }
            }
        }
        ImageCache screen;
        (screen = this.infoPopup).capacity = InfoPanel.width;
        screen.x = InfoPanel.x;
        // Wraps the text to the panel width minus 8.
        screen.labels = FontRenderer.defaultFont.lookup(text, screen.capacity - 8);
        screen.cooldown = 10000000;
        // Content height is 12 per wrapped line. The scroll limit is that height minus the panel
        // height, floored at 0: 5 lines give 60, and with a panel height of 100 the limit is 0.
        screen.budget = screen.labels.length * 12;
        screen.y = InfoPanel.y;
        screen.mode = 10;
        screen.maxOffsetY = screen.budget - InfoPanel.height;
        if (screen.maxOffsetY < 0) {
            screen.maxOffsetY = 0;
        }
    }

    public void drawEntries(ScaledGraphics g, int x, int y) {
        MenuNode node = this;
        Region spark;
        if (node.tier == node.slot && node.sparkles.size() == 0) {
            int count = Log.randomBetween(1, 5);
            for (int j = 0; j < count; ++j) {
                spark = new Region();
                spark.startX = Log.randomBetween(5, 25);
                spark.startY = Log.randomBetween(5, 25);
                // The first sparkle always has delay 0, and each later one waits a random multiple
                // of its index.
                spark.delay = j * Log.randomBetween(0, 8);
                spark.waited = 0;
                spark.frame = -1;
                node.sparkles.addElement(spark);
            }
        }
        for (int i = 0; i < node.sparkles.size(); ++i) {
            if ((spark = (Region) node.sparkles.elementAt(i)) != null) {
                if (spark.waited < spark.delay) {
                    ++spark.waited;
                }
                if (spark.waited >= spark.delay) {
                    // Frames come from the shared tick counter rather than per sparkle, so
                    // sparkles that have finished waiting stay in step. The extra value frameCount
                    // marks the end of a cycle: with frameCount 4 and tick 14, 14/3 is 4 and 4 % 5
                    // is 4, so the sparkle is removed. i-- keeps the next element from being
                    // skipped.
                    spark.frame = main.GameStarter.tickCounter / 3 % (InfoPanel.sparkle.frameCount + 1);
                    if (spark.frame >= InfoPanel.sparkle.frameCount) {
                        node.sparkles.removeElementAt(i--);
                    } else {
                        InfoPanel.sparkle.drawFrame(spark.frame, x + spark.startX, y + spark.startY, 0, 3, g);
                    }
                }
            }
        }
    }
}
