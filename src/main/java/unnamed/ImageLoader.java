package unnamed;

import main.GameStarter;

/**
 * The scroll controller of a list or text shown in a box: the pointer drags the content up and
 * down; scrollOffset is the offset the content is drawn at, kept between 0 and maxScrollOffset.
 */
public final class ImageLoader {
    public int scrollOffset;
    public int maxScrollOffset;
    /** The pointer is dragging the content. */
    public boolean isDragging;
    private int x, y, width, height;
    private boolean dragEnabled;
    private int lastY = -1;

    /** Sets up the box (x, y, width, height) for count entries of rowHeight in the given columns. */
    public void configure(int count, int rowHeight, int x, int y, int width, int height, boolean dragEnabled, int columns) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.dragEnabled = dragEnabled;
        this.maxScrollOffset = Math.max(0, (count + columns - 1) / columns * rowHeight - height);
        this.scrollOffset = 0;
    }

    /** One tick: a pointer held in the box drags the content. */
    public void trackPointer() {
        if (!this.dragEnabled || !GameStarter.pointerDown || !GameStarter.pointerInRect(this.x, this.y, this.width, this.height) && !this.isDragging) {
            return;
        }
        if (this.lastY >= 0 && GameStarter.cursorY != this.lastY) {
            this.isDragging = true;
            this.scrollOffset = Math.max(0, Math.min(this.maxScrollOffset, this.scrollOffset + this.lastY - GameStarter.cursorY));
        }
        this.lastY = GameStarter.cursorY;
    }

    /** The pointer was released: the drag ends. */
    public void clearDragState() {
        this.isDragging = false;
        this.lastY = -1;
    }
}
