/*
 * Tracks a moving sprite's position, velocity, step counter and facing direction, and draws it.
 * tick advances step and shifts x and y by dx and dy. applyTo then picks a frame from step and
 * direction and draws target at x, y with that direction's transform.
 */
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
	public SpriteStrip frame;
	public SpriteStrip target;
    private byte[] stepTable = new byte[] { 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 23, 22, 21, 20, 19, 18, 17, 16, 15, 14, 13 };
    public byte[] frameGroups = new byte[] { 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2 };
    public byte[] transforms = new byte[] { 2, 2, 3, 3, 3, 4, 5, 5, 5, 5, 5, 1, 0, 0, 0, 0, 0, 7, 6, 6, 6, 6, 6, 2 };

	public void tick() {
		++this.step;
		this.x += this.dx;
		this.y += this.dy;
	}



    public final int getLevelDelta(int i) {
        byte delta;
        // map i onto stepTable in buckets of 15
        if (i > 15 && i <= 345) {
            int bucket;
            // Example: i = 45 gives (45-15)/15+1 = 3, and i = 345 gives 23.
            if ((bucket = (i - 15) / 15 + 1) > 24) {
                bucket = 24;
            }
            delta = this.stepTable[bucket];
        } else {
            delta = 12;
        }
        return delta;
    }

	public void applyTo(ScaledGraphics targetGraphics, SpriteStrip target, int material, boolean flag) {
		if(target != null) {
			int groupSize;
			// Kept at least 1 so step % groupSize below never divides by zero.
			if((groupSize = target.frameCount / 3) <= 0) {
				groupSize = 1;
			}

			int frameStep;
			if(target.frameCount > 3) {
				// With more than three frames, the offset flips between 0 and 3 every three steps.
				frameStep = this.step / 3 % 2 == 0 ? 0 : 3;
			} else {
				frameStep = this.step % groupSize;
			}

			// Example: six frames, direction 2 gives groupSize 2 and frameGroups 2, so a base of 4
			// plus frameStep.
			int frameIndex = groupSize * this.frameGroups[this.direction] + frameStep;
			if(target.frameCount > 0 && target.frameCount < 3) {
				// One- or two-frame strips ignore direction and advance one frame every three
				// steps.
				frameIndex = this.step / 3 % target.frameCount;
			}

			target.drawFrame(frameIndex, this.x, this.y, this.transforms[this.direction], 3, targetGraphics);
		}
	}
}
