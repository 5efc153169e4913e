package unnamed;

import javax.microedition.lcdui.Image;

public class EffectPlayer extends BitStepDecoder implements Renderable {

	private static Image shadowImage;
	private static EffectData sprite;

	public int targetX;
	public int targetY;
	private int startX;
	private int startY;
	private boolean active;
	private int speedY;
	private boolean shown;
	private int stepIndex;
	private int stepValue;
	private MobSkin[] skins;
	private int[] degs;
	private byte mode;
	private int[] xStepTable;
	private int[] yStepTable;
	private int[] rowStepTable;
	private int[] stepTable;
	/** The boss message's park (102 action 7): x, y2, h, z, w, h2 at -1000 move the mob off the map. */
	public int x;
	public int y2;
	public int h;
	public int z;
	public int w;
	public int h2;
	private static Image hpBarImage;
	/** The template of the kind (71); the constructor's values. */
	int lastUpdateTime;
	int groupId;
	int phase;
	int flagC;
	int tileSize;
	/** The sprite's width and height (from the effect data). */
	int timer;
	int height;
	int frameIndex;
	int counter;
	/** The landing line: the shadow is drawn on it and falls land on it. */
	int groundY;
	MobSkin target;
	int pushX;
	int direction;
	int chaseFlag;
	boolean running;
	int lingerTicks;
	boolean hidden;
	boolean anchored;
	int anchorX;
	int anchorY;
	boolean transformed;
	int baseX;
	int hpPercent;
	int hitMark;

	@Override
	public void setPendingValue(short pendingValue) {
		transformed = true;
		baseX = pendingValue;
	}

	@Override
	public void clearDirty2() {
		transformed = false;
	}

	static {
		shadowImage = EncryptedImageLoader.loadImage("/mainImage/shadowBig.png");
		hpBarImage = EncryptedImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
	}

	public EffectPlayer(int px, short effectId, short equipSlot, int blend,
			int param4, int effectIdx) {
		shown = true;
		xStepTable = new int[] { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 };
		yStepTable = new int[] { 0, 0, 0, 2, 2, 2, 3, 3, 3, 4, 4, 4 };
		rowStepTable = new int[] { 0, 0, 0, 4, 4, 4, 5, 5, 5, 6, 6, 6 };
		stepTable = new int[] { 0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 10,
				11, 11 };
		final int[] frameSteps = { 1, 1, 7, 7 };
		final byte[] sides = { -1, 1 };
		groupId = px;
		posX = effectId + 20;
		posY = equipSlot;
		targetX = posX;
		targetY = posY;
		groundY = posY;
		phase = effectIdx;
		flagC = param4;
		lastUpdateTime = 71;
		tileSize = 100;
		updateHealthBar();
		// sprite is static, so every instance draws with the data of the most recently built one.
		sprite = null;
		sprite = new EffectData();
		final String s = "/x" + ScaledGraphics.scale + "/effectdata/" + 108
				+ "/data";
		try {
			sprite.load(s);
			sprite.image = EncryptedImageLoader.loadImage("/effectdata/" + 108 + "/img.png");
		} catch (Exception ex) {
			ChatService.getInstance().askEffectData(lastUpdateTime);
		}
		// Still read when loading failed; the values then come from whatever sprite holds.
		timer = sprite.width;
		height = sprite.height;
		state = 2;
	}

	public void advanceFrame(final int[] array) {
		// Increments before reading, so after stepIndex is reset to 0 the first frame shown is
		// index 1; index 0 is only reached again after wrapping past the end.
		++stepIndex;
		if (stepIndex > array.length - 1) {
			stepIndex = 0;
		}
		stepValue = array[stepIndex];
	}

	@Override
	public void onAnimate() {
	}

	@Override
	public void advance() {
		// parked by the message: its positions go to the park values
		if (x == -1000) {
			posX = x;
			posY = y2;
			targetX = h;
			targetY = z;
			startX = w;
			startY = h2;
			x = 0;
		}
		if (isActive()) {
			final byte cellSize = TileMap.cellSize;
			startX = posX;
			speedY = 0;
			// Let the shadow position drop down, one 24px row at a time, until it rests on a tile
			if (startY > 0) {
				if (!TileMap.isInBounds(startX, startY, 2)) {
					if (TileMap.isSettled(startX / cellSize, startY / cellSize) == 0) {
						active = true;
					} else if (TileMap.isSettled(startX / cellSize, startY
							/ cellSize) != 0
							&& !TileMap.isInBounds(startX, startY, 2)) {
						startX = posX;
						startY = posY;
						active = false;
					}
					while (active && speedY < 10) {
						++speedY;
						startY += 24;
						if (TileMap.isInBounds(startX, startY, 2)) {
							if (startY % 24 != 0) {
								startY -= startY % 24;
							}
							break;
						}
					}
				}
			}
			switch (state) {
			case 2: {
				advanceFrame(xStepTable);
				if (posX != targetX || posY != targetY) {
					// Each tick covers a quarter of the remaining distance. Integer division makes
					// the step 0 once the gap is under 4px, e.g. 10 → 8 → 6 → 5 → 4 → 3, then it
					// stays.
					posX += (targetX - posX) / 4;
					posY += (targetY - posY) / 4;
					break;
				}
				break;
			}
			case 1:
			case 0: {
				advanceFrame(xStepTable);
				if (main.GameStarter.tickCounter % 5 == 0) {
					Spawner.spawn(167,
							Log.randomBetween(posX - 20, posX + 20),
							Log.randomBetween(posY - 40 + 20, posY - 40 + 40), 1);
				}
				if (posX == targetX && posY == targetY) {
					break;
				}
				posX += (targetX - posX) / 4;
				posY += (targetY - posY) / 4;
				break;
			}
			case 5: {
				frameIndex = 0;
				tick();
				break;
			}
			case 6: {
				frameIndex = 0;
				counter++;
				// counter grows each tick, so the fall speeds up until it is clamped to groundY
				// and the walk state 5 takes over.
				posY += counter;
				if (posY >= groundY) {
					posY = groundY;
					counter = 0;
					state = 5;
				}
				break;
			}
			case 3: {
				onUpdate();
				break;
			}
			}
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void setPosition(final MobSkin target) {
		this.target = target;
		counter = 0;
		pushX = 0;
		state = 3;
		stepIndex = 0;
		direction = ((target.x > posX) ? 1 : -1);
		final int x = target.x;
		final int y = target.y;
		// Within 2×timer horizontally and 2×height vertically, it jumps to timer px from the
		// target on its current side. Otherwise chaseFlag marks that it still has to close in.
		if (MathUtil.abs(x - posX) < timer << 1
				&& MathUtil.abs(y - posY) < height << 1) {
			if (posX < x) {
				posX = x - timer;
			} else {
				posX = x + timer;
			}
			chaseFlag = 0;
		} else {
			chaseFlag = 1;
		}
	}

	@Override
	boolean isSpecialType() {
		return lastUpdateTime >= 58 && lastUpdateTime <= 65
				|| lastUpdateTime == 67 || lastUpdateTime == 68;
	}

	public void setSkins(final MobSkin[] array, final int[] arr, final byte b) {
		advanceState(array, arr, b);
	}

	public void advanceState(final MobSkin[] array, final int[] arr, final byte b) {
		skins = array;
		degs = arr;
		mode = b;
		state = 3;
	}

	@Override
	public void onUpdate() {
		if (mode == 3) {
			// Checked before advanceFrame, so the last entry is still drawn for one tick before
			// state returns to 2.
			if (stepIndex == rowStepTable.length - 1) {
				state = 2;
			}
			direction = ((posX < skins[0].x) ? 1 : -1);
			advanceFrame(rowStepTable);
			posX += (skins[0].x - posX) / 4;
			posY += (skins[0].y - posY) / 4;
			targetX = posX;
			// Runs after advancing, so damage lands once per pass, when entry 8 of the 12-entry
			// table is reached. degs needs at least as many entries as skins, and skins[0] must
			// exist.
			if (stepIndex == 8) {
				for (int i = 0; i < skins.length; ++i) {
					skins[i].takeDamage(degs[i], 0, false, false);
					Spawner.spawn(102, skins[i].x, skins[i].y, 1);
				}
			}
		}
		if (mode == 4) {
			if (stepIndex == stepTable.length - 1) {
				state = 2;
			}
			direction = ((posX < skins[0].x) ? 1 : -1);
			advanceFrame(stepTable);
			// Same hit timing as mode 3: entry 8 of the 17-entry stepTable.
			if (stepIndex == 8) {
				for (int j = 0; j < skins.length; ++j) {
					skins[j].takeDamage(degs[j], 0, false, false);
					Spawner.spawn(102, skins[j].x, skins[j].y, 1);
				}
			}
		}
	}

	@Override
	public void tick() {
		advanceFrame(yStepTable);
		// Walks 2px per tick and snaps to targetX once within 1px, so an odd gap still ends
		// exactly on target.
		posX += ((posX < targetX) ? 2 : -2);
		posY = targetY;
		direction = ((posX < targetX) ? 1 : -1);
		if (MathUtil.abs(posX - targetX) <= 1) {
			posX = targetX;
			state = 2;
		}
	}

	@Override
	public boolean isReady() {
		return posX >= Camera.x
				&& posX <= Camera.x + Camera.width
				&& posY >= Camera.y
				&& posY <= Camera.y + Camera.height + 30
				&& state != 0;
	}

	@Override
	public boolean isActive() {
		return state != 0;
	}

	@Override
	public boolean isAlive() {
		return running || lingerTicks > 0;
	}

	@Override
	public void paint(final ScaledGraphics g) {
		if (sprite != null && !hidden) {
			if (anchored) {
				if (!transformed) {
					sprite.draw(g, stepValue, anchorX, anchorY,
							direction == 1 ? 0 : 1, 2);
				} else {
					ItemIcons.draw(g, baseX, anchorX, anchorY,
							direction == 1 ? 0 : 2, 33);
				}
			} else {
				if (shown && state != 0) {
					g.drawImage(shadowImage, startX, groundY, 3);
					g.setClip(Camera.x, Camera.y - main.GameStarter.headerHeight,
							Camera.width, Camera.height + 2
									* main.GameStarter.headerHeight);
				}
				// Must stay paired with the reverse translate below, or later drawing is shifted.
				g.translate(0, main.GameStarter.headerHeight);
				if (!transformed) {
					sprite.draw(g, stepValue, posX, posY,
							direction == 1 ? 0 : 1, 2);
				} else {
					ItemIcons.draw(g, baseX, posX, posY - 9,
							direction == 1 ? 0 : 2, 33);
				}
				g.translate(0, -main.GameStarter.headerHeight);
				// health bar: two halves, the second one shows the part above 50%
				final int barWidth = ScaledGraphics.getWidth(hpBarImage);
				final int barHeight = ScaledGraphics.getHeight(hpBarImage);
				int fillWidth = barWidth;
				final int barX = posX - barWidth;
				final int barY = posY - height - 5;
				int fullWidth;
				int overflow;
				// The bar is two barWidth halves. With barWidth 30 and hpPercent 75, fullWidth is
				// 45: the first half is full and the second shows 15. At 40% fullWidth is 24 and
				// the second half is empty.
				if ((fullWidth = (barWidth << 1) * hpPercent / 100) > barWidth) {
					if ((overflow = fullWidth - barWidth) <= 0) {
						overflow = 0;
					}
				} else {
					fillWidth = fullWidth;
					overflow = 0;
				}
				g.drawImage(Camera.barFrame, barX, barY, 20);
				g.drawImage(Camera.barFrame, barX + barWidth, barY, 20);
				g.drawRegion(hpBarImage, 0, 0, fillWidth, barHeight, 0, barX,
						barY, 20);
				g.drawRegion(hpBarImage, 0, 0, overflow, barHeight, 0, barX
						+ barWidth, barY, 20);
			}
		}
	}

	@Override
	public void resetMotion() {
		flagC = 0;
		flagC = 0;
		state = 1;
		counter = -3;
		pushX = -direction;
		chaseFlag = 0;
	}

	@Override
	public void setTarget(final BitStepDecoder entity) {
		target = null;
		counter = 0;
		pushX = 0;
		state = 3;
		stepIndex = 0;
		direction = ((entity.posX > posX) ? 1 : -1);
		final int x = entity.posX;
		final int y = entity.posY;
		if (MathUtil.abs(x - posX) < timer << 1
				&& MathUtil.abs(y - posY) < height << 1) {
			if (posX < x) {
				posX = x - timer;
			} else {
				posX = x + timer;
			}
			chaseFlag = 0;
		} else {
			chaseFlag = 1;
		}
	}

	@Override
	public int getX() {
		return posX;
	}

	@Override
	public int getWidth() {
		return posY - 40;
	}

	@Override
	public int getHeight() {
		return 40;
	}

	@Override
	public int getThreshold() {
		return 40;
	}

	@Override
	public void render() {
		if (state == 5) {
			state = 2;
			chaseFlag = 0;
			pushX = 0;
			counter = 0;
		}
	}

	@Override
	public boolean isIdle() {
		return state == 0 || state == 1;
	}

	@Override
	public void clearHitMark() {
		if (hitMark != 0) {
			hitMark = 0;
		}
	}

	@Override
	public void clearDirty() {
	}

	@Override
	public void clearPending() {
	}

	public void setVisible(final short targetX) {
		this.targetX = targetX;
		// State 5 makes tick() walk toward the new targetX; render() ends that walk.
		state = 5;
	}

	public void setSpeed(final short targetX) {
		setVisible(targetX);
	}
	/** The health bar's fill, from the mob's HP. */
	void updateHealthBar() {
		hpPercent = maxHp > 0 ? hp * 100 / maxHp : 100;
	}

	@Override
	public void setData(byte kind, int hp) {
		super.setData(kind, hp);
		updateHealthBar();
	}

	/** The move command (10): it hovers over to (x, y). */
	@Override
	public void setPosition(short x, short y) {
		targetX = x;
		targetY = y;
	}
}
