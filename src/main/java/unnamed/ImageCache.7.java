package unnamed;

import main.GameStarter;

public final class ImageCache extends Sprite implements Drawable
{
    /** Width of the scroll strip's hover region, less 2. */
    public int tileCount = 100;

    public int cameraY;

    /** X of the scroll strip's hover region. */
    public int maxScrollX;

    /** Height of the scroll strip's hover region. */
    public int animState;

    /** Upper bound for cameraX. */
    public int maxScrollY;

    private int animFrame;

    /** Whether tile selection and strip scrolling are handled. */
    public boolean panelOpen = false;

    /** Scroll offset, kept between 0 and maxScrollY. */
    public static int cameraX;

    private int scrollDelta = 0;

    /** scrollAccum at the last applied scroll step; 0 while not scrolling. */
    private int lastScrollAccum = 0;

    public void animateStep()
    {
        if (panelOpen)
        {
            if (GameStarter.flags[8])
            {
                // Clearing the flag before acting moves the selection once per press, not once per
                // step.
                GameStarter.flags[8] = false;
                selectNextTile(1);
            }
            if (GameStarter.flags[2])
            {
                GameStarter.flags[2] = false;
                selectNextTile(-1);
            }
            if (GameStarter.isMouseOverRegion(maxScrollX, 0, tileCount + 2, animState))
            {
                if (GameStarter.ready)
                {
                    // Scroll by how far scrollAccum moved since the last step
                    if (lastScrollAccum == 0)
                    {
                        // Taking the baseline on the first ready step makes that step's delta 0,
                        // so the strip does not jump by the whole accumulated amount.
                        lastScrollAccum = GameStarter.scrollAccum;
                    }
                    // With lastScrollAccum 40 and scrollAccum 37, the delta is 3 and cameraX grows
                    // by 3.
                    scrollDelta = lastScrollAccum - GameStarter.scrollAccum;
                    if (scrollDelta != 0)
                    {
                        cameraX += scrollDelta;
                        lastScrollAccum = GameStarter.scrollAccum;
                    }
                    // The clamps run after the delta is added; if maxScrollY is below 0, cameraX
                    // ends at maxScrollY.
                    if (cameraX < 0)
                    {
                        cameraX = 0;
                    }
                    if (cameraX > maxScrollY)
                    {
                        cameraX = maxScrollY;
                    }
                }
                else
                {
                    // Resetting to 0 makes the next ready step take a fresh baseline.
                    lastScrollAccum = 0;
                    lastScrollAccum = 0;
                }
            }
        }

        if (hotItem != null)
        {
            if (GameStarter.releaseRequested)
            {
                hotItem.clearDragState();
            }
            if (GameStarter.countB[2])
            {
                // Each step moves tooltipDelay by 12, kept within 0 and tooltipDelayMax.
                hotItem.tooltipDelay -= 12;
                if (hotItem.tooltipDelay < 0)
                {
                    hotItem.tooltipDelay = 0;
                }
            }
            if (GameStarter.countB[8])
            {
                GameStarter.flags[8] = false;
                hotItem.tooltipDelay += 12;
                if (hotItem.tooltipDelay > hotItem.tooltipDelayMax)
                {
                    hotItem.tooltipDelay = hotItem.tooltipDelayMax;
                }
            }
        }

        if (GameStarter.flags[5] || Flags2.isEnabled(GameStarter.inventory.useMode))
        {
            GameStarter.flags[5] = false;
            Flags2.selectedIndex = -1;
            // Only the first non-null of countB, indexB and chat is cleared.
            if (countB != null)
            {
                countB.clearDragState();
            } else if (indexB != null)
            {
                indexB.clearDragState();
            } else if (chat != null)
            {
                chat.clearDragState();
            }
        }

        // These releases are skipped while hotItem is being dragged.
        if (hotItem == null || !hotItem.isDragging)
        {
            if (indexB != null && (GameStarter.flags[12] || GameStarter.flags[5] || Flags2.isEnabled(indexB)))
            {
                GameStarter.flags[12] = false;
                GameStarter.flags[5] = false;
                GameStarter.enterLocked = false;
                GameStarter.inputLocked = false;
                indexB.clearDragState();
                Flags2.selectedIndex = -1;
            }
            if (chat != null && (GameStarter.flags[13] || Flags2.isEnabled(chat)))
            {
                GameStarter.flags[13] = false;
                GameStarter.enterLocked = false;
                GameStarter.inputLocked = false;
                chat.clearDragState();
                Flags2.selectedIndex = -1;
            }
        }

    }
}
