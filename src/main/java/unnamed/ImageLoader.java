package unnamed;

import main.GameStarter;

/**
 * The scroll controller of a list or text shown in a box: the pointer drags the content up and
 * down; tooltipDelay is the offset the content is drawn at, kept between 0 and tooltipDelayMax.
 */
public final class ImageLoader {
    public int tooltipDelay;
    public int tooltipDelayMax;
    /** The pointer is dragging the content. */
    public boolean isDragging;
    private int x, y, width, height;
    private boolean dragEnabled;
    private int lastY = -1;

    /** Sets up the box (x, y, width, height) for count entries of rowHeight in the given columns. */
    public void draw(int count, int rowHeight, int x, int y, int width, int height, boolean dragEnabled, int columns) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.dragEnabled = dragEnabled;
        this.tooltipDelayMax = Math.max(0, (count + columns - 1) / columns * rowHeight - height);
        this.tooltipDelay = 0;
    }

    /** One tick: a pointer held in the box drags the content. */
    public void animateStep() {
        if (!this.dragEnabled || !GameStarter.pointerDown || !GameStarter.pointerInRect(this.x, this.y, this.width, this.height) && !this.isDragging) {
            return;
        }
        if (this.lastY >= 0 && GameStarter.cursorY != this.lastY) {
            this.isDragging = true;
            this.tooltipDelay = Math.max(0, Math.min(this.tooltipDelayMax, this.tooltipDelay + this.lastY - GameStarter.cursorY));
        }
        this.lastY = GameStarter.cursorY;
    }

    /** The pointer was released: the drag ends. */
    public void clearDragState() {
        this.isDragging = false;
        this.lastY = -1;
    }
}
