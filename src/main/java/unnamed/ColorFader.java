package unnamed;

public class ColorFader {
	int sourceX;
	int  anchorY;
	int rowOffset;
	float speed;
	int phase = 0;
	int WalkingMob;
	int baseX;
	int endValue2;
	int countA;
	int color = 0xFF0000;
	int[] startValues;
	int[] endValues;
	long lastTime = 0;
	long durationMs = 150;
	boolean running = true;
	
	int circleRadius;
	public  ColorFader(int start, int end, int rowOffset, int endValue2, int color  ) {
		startValues = new int[2];
		endValues = new int[2];
		circleRadius = end;
		this.WalkingMob = start;
		speed = 1;
		this.rowOffset = rowOffset;
		this.endValue2 = endValue2;
		this.sourceX = main.sourceX.sourceX;
		// Position is read once here, so later changes to main.sourceX do not move this fader.
		this.anchorY = main.sourceX.anchorY;
		
		lastTime = System.currentTimeMillis();
		// Both slots start identical, each holding start and end.
		for (int i = 0; i < 2; i++) {
			startValues[i] = start;
			endValues[i] = end;
		}
		this.color = color;
	
	}
	public static void configure(ScaledGraphics graphics, int x, int y, int scale) {
		graphics.setScale(scale);
		graphics.advance(x, y, 1, 2);
	}

	/**
	 * Leaves startValues and endValues null.
	 */
	public ColorFader() {
		
	}
}
