package unnamed;

/**
 * MenuScreen's list runner: a title, and a cursor bar that runs to the selected row. Rows are
 * itemHeight apart from the top, no lower than bottomY, between left and right.
 */
public final class EffectRunner {
    public int itemHeight;
    public int right;
    public int bottomY;
    public int left;
    public boolean visible;
    /** The runner runs: its cursor moves on each update. */
    public boolean alive = true;
    private String title = "";
    private int cursor;
    private int cursorY;

    public void setTitle(String title) {
        this.title = title;
    }

    /** Places the cursor on that row at once. */
    public void setCursor(int cursor) {
        this.cursor = cursor;
        this.cursorY = rowY(cursor);
    }

    /** The cursor runs to that row. */
    public void select(int index) {
        this.cursor = index;
    }

    private int rowY(int index) {
        // Row 0 sits one itemHeight down, under the title, and lower rows stop at bottomY. With
        // itemHeight 20 and bottomY 100, row 2 is at 60 and row 6 at 100.
        return Math.min(this.bottomY, this.itemHeight * (index + 1));
    }

    public void update() {
        if (this.alive) {
            int target = rowY(this.cursor);
            // The cursor halves the gap on each update and snaps once the gap is under 2, since
            // halving a gap of 1 gives 0 and would never arrive. Going from 0 to 60 runs 30, 45,
            // 52, 56, 58, 59, 60.
            this.cursorY = Math.abs(target - this.cursorY) < 2 ? target : this.cursorY + (target - this.cursorY) / 2;
        }
    }

    public void render(ScaledGraphics g) {
        if (this.visible) {
            FontRenderer.primaryFont.drawText(g, this.title, this.left, this.itemHeight / 2, 0);
            g.setColor(0xffff00);
            g.drawRect(this.left, this.cursorY, this.right - this.left, this.itemHeight - 2);
        }
    }
}
