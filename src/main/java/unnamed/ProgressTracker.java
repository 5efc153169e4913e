package unnamed;

public final class ProgressTracker {
	public byte level;
	public int x;
	public int y;
	public int spanX;
	public int dx;
	public int dy;
	public int height;
	public int width;
	public int step;
	public int originRow;
	public int direction;
	public int nextDirection;
	public boolean closed = false;
	public boolean paused = false;
	public boolean active = false;
	public remainingRows frame;
	public remainingRows target;
    private byte[] stepTable = new byte[] { 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 23, 22, 21, 20, 19, 18, 17, 16, 15, 14, 13 };
    public byte[] rowSizes = new byte[] { 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2 };
    public byte[] rowSteps = new byte[] { 2, 2, 3, 3, 3, 4, 5, 5, 5, 5, 5, 1, 0, 0, 0, 0, 0, 7, 6, 6, 6, 6, 6, 2 };

	public void tick() {
		++this.step;
		this.x += this.dx;
		this.y += this.dy;
	}



    public final int getLevelDelta(int i) {
        byte b;
        // map i onto stepTable in buckets of 15
        if (i > 15 && i <= 345) {
            int i1;
            // Example: i=30 gives 15/15+1=2, reading stepTable[2]=10; i=345 gives index 23.
            if ((i1 = (i - 15) / 15 + 1) > 24) {
                i1 = 24;
            }
            b = this.stepTable[i1];
        } else {
            // Values of 15 or less, or above 345, get 12, the same as stepTable[0].
            b = 12;
        }
        return b;
    }

	public void applyTo(ScaledGraphics targetGraphics, remainingRows target, int material, boolean flag) {
		if(target != null) {
			int i2;
			// Kept at least 1 so step % i2 below never divides by zero.
			if((i2 = target.rowOffset / 3) <= 0) {
				i2 = 1;
			}

			int i3;
			if(target.rowOffset > 3) {
				// Above 3, the offset alternates between 0 and 3 every three steps.
				i3 = this.step / 3 % 2 == 0 ? 0 : 3;
			} else {
				i3 = this.step % i2;
			}

			// direction indexes both 24-entry tables, so it must stay within 0 to 23.
			int i4 = i2 * this.rowSizes[this.direction] + i3;
			if(target.rowOffset > 0 && target.rowOffset < 3) {
				i4 = this.step / 3 % target.rowOffset;
			}

			target.drawRow(i4, this.x, this.y, this.rowSteps[this.direction], 3, targetGraphics);
		}
	}
}
