package unnamed;

import javax.microedition.lcdui.Image;
import main.GameStarter;

public final class ImageCache extends CacheBase implements Paintable {

    public int capacity = 100;
    public int cooldown;
    public int hits;
    public String[] labels;
    public int contentHeight;
    public int active;
    public int budget;
    public int maxOffsetY;
    private static long lastLoadTime;
    private static long lastUpdateTime;
    private static String currentUrl;
    public byte rowCount = 0;
    public byte flags = 0;
    private int delayTicks;
    private int lastIndex;
    public static int maxRetries = 7;
    private int hiddenRows = 0;
    private int halfCount = 0;
    private int remainingRows = 0;
    private Image cachedImage;
    public int selectedIndex;
    public boolean isReady = false;

    @Override
    public void paint(ScaledGraphics g) {
        if (!ChatNotifier.getInstance().enabled || !ChatNotifier.getInstance().ready) {
            GameStarter.getInstance(g);
            // The box origin is taken from contentHeight and active. It is two pixels wider than
            // capacity, so text positioned from capacity sits one pixel in from each edge.
            int mx = contentHeight, my = active, mW = capacity + 2, mH = budget;
            // The box is drawn only when both coordinates are positive, unless autoPickup is set.
            if (mx > 0 && my > 0 || GameStarter.counters.autoPickup) {
                Node.fillRect(g, mx, my, mW, mH, 0xFFFFFF, false);
                if (swimmingMob != null) {
                    int bob = 0;
                    // This bobs the sprite down one pixel for three frames out of every ten
                    // (frameCounter % 10 of 0, 1 or 2).
                    if (GameStarter.frameCounter % 10 <= 2) bob = 1;
                    SpriteDrawer.drawSprite(g, swimmingMob.sprite, mx + 14, my + bob, 0, Palette.padBottom);
                }
                if (delayTicks != 0) {
                    int bob = 0;
                    if (GameStarter.frameCounter % 10 <= 2) bob = 1;
                    SpriteDrawer.drawSprite(g, delayTicks, mx + mW / 2, my + mH - 15 + bob, 0, Palette.padMiddle);
                }
                if (itemRef != null) {
                    g.setClip(mx, my, mW, mH - 16);
                    g.translate(0, -itemRef.height);
                }
                int savedTranslateX = 0, savedTranslateY = 0;
                if (isReady) {
                    savedTranslateX = g.getTranslateX();
                    savedTranslateY = g.getTranslateY();
                    g.setClip(mx, my + 1, mW, mH - 17);
                    g.translate(0, -scrollPosition);
                }
                // A label without a leading "|" reuses the font of the last "|" label above it.
                // Before any such label it uses the default font.
                int lastFontIndex = -1;
                for (int i = 0; i < labels.length; ++i) {
                    String val = labels[i];
                    // A label starting with "--" becomes a one-pixel rule, inset 10 pixels from
                    // each side.
                    if (val.startsWith("--")) {
                        g.setOffset(0);
                        g.fillRect(mx + 10, my + hits + i * 12 + 6, mW - 20, 1);
                    } else {
                        SpriteData font = SpriteData.spriteData;
                        int anchor = 2;
                        String text = labels[i];
                        int fontIndex;
                        if (labels[i].startsWith("|")) {
                            // "|font|text" gives three parts and "|font|anchor|text" gives four.
                            // Any other count draws the whole label unchanged. A non-numeric font
                            // or anchor throws NumberFormatException.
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
                        // Unlisted indices such as 6 keep the default font set above. Indices 8
                        // and 9 share one font.
                        switch (fontIndex) {
                            case -1:
                                font = SpriteData.spriteData;
                                break;
                            case 0:
                                font = SpriteData.sprite;
                                break;
                            case 1:
                                font = SpriteData.frameSlot;
                                break;
                            case 2:
                                font = SpriteData.image;
                                break;
                            case 3:
                                font = SpriteData.label;
                                break;
                            case 4:
                                font = SpriteData.menuItem;
                                break;
                            case 5:
                                font = SpriteData.itemRef;
                                break;
                            case 7:
                                font = SpriteData.counter;
                                break;
                            case 8:
                                font = SpriteData.scale;
                                break;
                            case 9:
                                font = SpriteData.scale;
                                break;
                        }
                        // The start value after ">" is read only while lastIndex is 0. The
                        // timestamps are static, so every instance shares one clock.
                        if (labels[i].startsWith("<")) {
                            String[] parts = StringUtil.split(labels[i], "<", 0);
                            parts = StringUtil.split(parts[1], ">", 1);
                            // the shown number counts down once per second
                            if (lastIndex == 0) {
                                lastIndex = Integer.parseInt(parts[1]);
                            } else if ((lastLoadTime = Clock.currentTimeMillis()) - lastUpdateTime >= 1000L) {
                                lastUpdateTime = lastLoadTime;
                                --lastIndex;
                            }
                            // Rows are 12 pixels apart, offset by hits and shifted up by
                            // selectedIndex.
                            font.draw(g, lastIndex + " " + parts[2], mx + capacity / 2, my + hits + i * 12 - selectedIndex + 12, anchor);
                        } else {
                            // Anchor 2 centres the text and anchor 1 aligns it 5 pixels from the
                            // right. Plain text with any other anchor is not drawn.
                            if (anchor == 2) {
                                font.draw(g, text, mx + capacity / 2, my + hits + i * 12 - selectedIndex + 12, anchor);
                            }
                            if (anchor == 1) {
                                font.draw(g, text, mx + capacity - 5, my + hits + i * 12 - selectedIndex + 12, anchor);
                            }
                        }
                    }
                }
                if (isReady) {
                    GameStarter.getInstance(g);
                    g.translate(savedTranslateX, savedTranslateY);
                }
                int i;
                // More than four slots are split into two rows, with the top row taking the larger
                // half. For example, 7 slots give 4 on top and 3 below. Each row is centred with a
                // 20-pixel pitch.
                if (flags > 4) {
                    halfCount = (flags + 1) / 2;
                    hiddenRows = flags - halfCount;
                    for (i = 0; i < halfCount; ++i) {
                        g.drawText(Resources.title, mx + mW / 2 - halfCount * 20 / 2 + i * 20 + ScaledGraphics.getX(Resources.title), my + mH - 17, 3);
                    }
                    for (i = 0; i < hiddenRows; ++i) {
                        g.drawText(Resources.title, mx + mW / 2 - hiddenRows * 20 / 2 + i * 20 + ScaledGraphics.getX(Resources.title), my + mH - 8, 3);
                    }
                    if (rowCount > 0) {
                        cachedImage = Resources.cachedImage;
                        // Filled icons cover the top row first, and any remainder goes onto the
                        // bottom row.
                        if (rowCount >= halfCount) {
                            remainingRows = rowCount - halfCount;
                            for (i = 0; i < halfCount; ++i) {
                                g.drawText(cachedImage, mx + mW / 2 - halfCount * 20 / 2 + i * 20 + ScaledGraphics.getX(cachedImage), my + mH - 17, 3);
                            }
                            for (i = 0; i < remainingRows; ++i) {
                                // A bottom slot whose overall index reaches maxRetries switches to
                                // nullImage, and every later slot keeps it. With maxRetries 7, 9
                                // filled and 5 on top, bottom slots 2 and 3 use nullImage.
                                if (i + halfCount >= maxRetries) {
                                    cachedImage = Resources.nullImage;
                                }
                                g.drawText(cachedImage, mx + mW / 2 - hiddenRows * 20 / 2 + i * 20 + ScaledGraphics.getX(cachedImage), my + mH - 8, 3);
                            }
                        } else {
                            for (i = 0; i < rowCount; ++i) {
                                g.drawText(cachedImage, mx + mW / 2 - halfCount * 20 / 2 + i * 20 + ScaledGraphics.getX(cachedImage), my + mH - 17, 3);
                            }
                        }
                    }
                } else {
                    for (i = 0; i < flags; ++i) {
                        g.drawText(Resources.title, mx + mW / 2 - flags * 20 / 2 + i * 20 + ScaledGraphics.getX(Resources.title), my + mH - 13, 3);
                    }
                    if (rowCount > 0) {
                        for (i = 0; i < rowCount; ++i) {
                            g.drawText(Resources.cachedImage, mx + mW / 2 - flags * 20 / 2 + i * 20 + ScaledGraphics.getX(Resources.cachedImage), my + mH - 13, 3);
                        }
                    }
                }
                // Translation and clip are reset to the full screen, so the overlays below draw in
                // screen coordinates whatever offsets were applied earlier.
                g.translate(-g.getTranslateX(), -g.getTranslateY());
                g.setClip(0, 0, GameStarter.screenWidth, GameStarter.screenHeight);
                if (overlay != null) {
                    Renderer.draw(g, (MenuItem) null, overlay, (MenuItem) null);
                }
                if (ActiveTask != null) {
                    Renderer.draw(g, ActiveTask, (MenuItem) null, pendingPacket);
                }
            }
        }
    }
}
