package unnamed;

import javax.microedition.lcdui.Image;

public class EffectPlayer extends BitStepDecoder implements Renderable {

	private static Image shadowImage;
	private static EffectData sprite;

	public int goalX;
	public int goalY;
	private int shadowX;
	private int shadowY;
	private boolean seekingGround;
	private int groundSteps;
	private boolean showShadow;
	private int stepIndex;
	private int currentFrame;
	private MobSkin[] skins;
	private int[] damages;
	private byte mode;
	private int[] idleFrames;
	private int[] walkFrames;
	private int[] dashFrames;
	private int[] strikeFrames;
	/** The boss message's park (102 action 7): x, y2, h, z, w, h2 at -1000 move the mob off the map. */
	public int x;
	public int y2;
	public int h;
	public int z;
	public int w;
	public int h2;
	private static Image hpBarImage;
	/** The template of the kind (71); the constructor's values. */
	int template;
	int groupId;
	int phase;
	int flagC;
	int tileSize;
	/** The sprite's width and height (from the effect data). */
	int spriteWidth;
	int spriteHeight;
	int frameIndex;
	int velocityY;
	/** The landing line: the shadow is drawn on it and falls land on it. */
	int groundY;
	MobSkin target;
	int velocityX;
	int direction;
	int chaseFlag;
	boolean running;
	int lingerTicks;
	boolean hidden;
	boolean anchored;
	int anchorX;
	int anchorY;
	boolean pending;
	int pendingFrame;
	int hpPercent;
	int hitMark;

	@Override
	public void setPendingValue(short pendingValue) {
		pending = true;
		pendingFrame = pendingValue;
	}

	@Override
	public void clearDirty2() {
		pending = false;
	}

	static {
		shadowImage = EncryptedImageLoader.loadImage("/mainImage/shadowBig.png");
		hpBarImage = EncryptedImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
	}

	public EffectPlayer(int templateId, short startX, short startY, int blend,
			int param4, int effectIdx) {
		showShadow = true;
		idleFrames = new int[] { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 };
		walkFrames = new int[] { 0, 0, 0, 2, 2, 2, 3, 3, 3, 4, 4, 4 };
		dashFrames = new int[] { 0, 0, 0, 4, 4, 4, 5, 5, 5, 6, 6, 6 };
		strikeFrames = new int[] { 0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 10,
				11, 11 };
		final int[] frameSteps = { 1, 1, 7, 7 };
		final byte[] sides = { -1, 1 };
		groupId = templateId;
		posX = startX + 20;
		posY = startY;
		goalX = posX;
		goalY = posY;
		groundY = posY;
		phase = effectIdx;
		flagC = param4;
		template = 71;
		tileSize = 100;
		updateHealthBar();
		// sprite is static, so every instance draws with the data of the most recently built one.
		sprite = null;
		sprite = new EffectData();
		final String s = "/x" + ScaledGraphics.scale + "/effectdata/" + 108
				+ "/data";
		try {
			sprite.loadFull(s);
			sprite.image = EncryptedImageLoader.loadImage("/effectdata/" + 108 + "/img.png");
		} catch (Exception ex) {
			ChatService.getInstance().askEffectData(template);
		}
		// Still read when loading failed; the values then come from whatever sprite holds.
		spriteWidth = sprite.width;
		spriteHeight = sprite.height;
		state = 2;
	}

	public void advanceFrame(final int[] array) {
		// Increments before reading, so after stepIndex is reset to 0 the first frame shown is
		// index 1; index 0 is only reached again after wrapping past the end.
		++stepIndex;
		if (stepIndex > array.length - 1) {
			stepIndex = 0;
		}
		currentFrame = array[stepIndex];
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
			goalX = h;
			goalY = z;
			shadowX = w;
			shadowY = h2;
			x = 0;
		}
		if (isActive()) {
			final byte cellSize = TileMap.cellSize;
			shadowX = posX;
			groundSteps = 0;
			// Let the shadow position drop down, one 24px row at a time, until it rests on a tile
			if (shadowY > 0) {
				if (!TileMap.isSolid(shadowX, shadowY, 2)) {
					if (TileMap.tileAt(shadowX / cellSize, shadowY / cellSize) == 0) {
						seekingGround = true;
					} else if (TileMap.tileAt(shadowX / cellSize, shadowY
							/ cellSize) != 0
							&& !TileMap.isSolid(shadowX, shadowY, 2)) {
						shadowX = posX;
						shadowY = posY;
						seekingGround = false;
					}
					while (seekingGround && groundSteps < 10) {
						++groundSteps;
						shadowY += 24;
						if (TileMap.isSolid(shadowX, shadowY, 2)) {
							if (shadowY % 24 != 0) {
								shadowY -= shadowY % 24;
							}
							break;
						}
					}
				}
			}
			switch (state) {
			case 2: {
				advanceFrame(idleFrames);
				if (posX != goalX || posY != goalY) {
					// Each tick covers a quarter of the remaining distance. Integer division makes
					// the step 0 once the gap is under 4px, e.g. 10 → 8 → 6 → 5 → 4 → 3, then it
					// stays.
					posX += (goalX - posX) / 4;
					posY += (goalY - posY) / 4;
					break;
				}
				break;
			}
			case 1:
			case 0: {
				advanceFrame(idleFrames);
				if (main.GameStarter.tickCounter % 5 == 0) {
					Spawner.spawn(167,
							Log.randomBetween(posX - 20, posX + 20),
							Log.randomBetween(posY - 40 + 20, posY - 40 + 40), 1);
				}
				if (posX == goalX && posY == goalY) {
					break;
				}
				posX += (goalX - posX) / 4;
				posY += (goalY - posY) / 4;
				break;
			}
			case 5: {
				frameIndex = 0;
				tick();
				break;
			}
			case 6: {
				frameIndex = 0;
				velocityY++;
				// velocityY grows each tick, so the fall speeds up until it is clamped to groundY
				// and the walk state 5 takes over.
				posY += velocityY;
				if (posY >= groundY) {
					posY = groundY;
					velocityY = 0;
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
		velocityY = 0;
		velocityX = 0;
		state = 3;
		stepIndex = 0;
		direction = ((target.x > posX) ? 1 : -1);
		final int x = target.x;
		final int y = target.y;
		// Within 2×spriteWidth horizontally and 2×spriteHeight vertically, it jumps to spriteWidth px from the
		// target on its current side. Otherwise chaseFlag marks that it still has to close in.
		if (MathUtil.abs(x - posX) < spriteWidth << 1
				&& MathUtil.abs(y - posY) < spriteHeight << 1) {
			if (posX < x) {
				posX = x - spriteWidth;
			} else {
				posX = x + spriteWidth;
			}
			chaseFlag = 0;
		} else {
			chaseFlag = 1;
		}
	}

	@Override
	boolean isSpecialType() {
		return template >= 58 && template <= 65
				|| template == 67 || template == 68;
	}

	public void setSkins(final MobSkin[] array, final int[] arr, final byte b) {
		advanceState(array, arr, b);
	}

	public void advanceState(final MobSkin[] array, final int[] arr, final byte b) {
		skins = array;
		damages = arr;
		mode = b;
		state = 3;
	}

	@Override
	public void onUpdate() {
		if (mode == 3) {
			// Checked before advanceFrame, so the last entry is still drawn for one tick before
			// state returns to 2.
			if (stepIndex == dashFrames.length - 1) {
				state = 2;
			}
			direction = ((posX < skins[0].x) ? 1 : -1);
			advanceFrame(dashFrames);
			posX += (skins[0].x - posX) / 4;
			posY += (skins[0].y - posY) / 4;
			goalX = posX;
			// Runs after advancing, so damage lands once per pass, when entry 8 of the 12-entry
			// table is reached. damages needs at least as many entries as skins, and skins[0] must
			// exist.
			if (stepIndex == 8) {
				for (int i = 0; i < skins.length; ++i) {
					skins[i].takeDamage(damages[i], 0, false, false);
					Spawner.spawn(102, skins[i].x, skins[i].y, 1);
				}
			}
		}
		if (mode == 4) {
			if (stepIndex == strikeFrames.length - 1) {
				state = 2;
			}
			direction = ((posX < skins[0].x) ? 1 : -1);
			advanceFrame(strikeFrames);
			// Same hit timing as mode 3: entry 8 of the 17-entry strikeFrames.
			if (stepIndex == 8) {
				for (int j = 0; j < skins.length; ++j) {
					skins[j].takeDamage(damages[j], 0, false, false);
					Spawner.spawn(102, skins[j].x, skins[j].y, 1);
				}
			}
		}
	}

	@Override
	public void tick() {
		advanceFrame(walkFrames);
		// Walks 2px per tick and snaps to goalX once within 1px, so an odd gap still ends
		// exactly on target.
		posX += ((posX < goalX) ? 2 : -2);
		posY = goalY;
		direction = ((posX < goalX) ? 1 : -1);
		if (MathUtil.abs(posX - goalX) <= 1) {
			posX = goalX;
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
				if (!pending) {
					sprite.drawSprite(g, currentFrame, anchorX, anchorY,
							direction == 1 ? 0 : 1, 2);
				} else {
					ItemIcons.draw(g, pendingFrame, anchorX, anchorY,
							direction == 1 ? 0 : 2, 33);
				}
			} else {
				if (showShadow && state != 0) {
					g.drawImage(shadowImage, shadowX, groundY, 3);
					g.setClip(Camera.x, Camera.y - main.GameStarter.headerHeight,
							Camera.width, Camera.height + 2
									* main.GameStarter.headerHeight);
				}
				// Must stay paired with the reverse translate below, or later drawing is shifted.
				g.translate(0, main.GameStarter.headerHeight);
				if (!pending) {
					sprite.drawSprite(g, currentFrame, posX, posY,
							direction == 1 ? 0 : 1, 2);
				} else {
					ItemIcons.draw(g, pendingFrame, posX, posY - 9,
							direction == 1 ? 0 : 2, 33);
				}
				g.translate(0, -main.GameStarter.headerHeight);
				// health bar: two halves, the second one shows the part above 50%
				final int barWidth = ScaledGraphics.getWidth(hpBarImage);
				final int barHeight = ScaledGraphics.getHeight(hpBarImage);
				int fillWidth = barWidth;
				final int barX = posX - barWidth;
				final int barY = posY - spriteHeight - 5;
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
		velocityY = -3;
		velocityX = -direction;
		chaseFlag = 0;
	}

	@Override
	public void setTarget(final BitStepDecoder entity) {
		target = null;
		velocityY = 0;
		velocityX = 0;
		state = 3;
		stepIndex = 0;
		direction = ((entity.posX > posX) ? 1 : -1);
		final int x = entity.posX;
		final int y = entity.posY;
		if (MathUtil.abs(x - posX) < spriteWidth << 1
				&& MathUtil.abs(y - posY) < spriteHeight << 1) {
			if (posX < x) {
				posX = x - spriteWidth;
			} else {
				posX = x + spriteWidth;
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
			velocityX = 0;
			velocityY = 0;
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

	public void setVisible(final short goalX) {
		this.goalX = goalX;
		// State 5 makes tick() walk toward the new goalX; render() ends that walk.
		state = 5;
	}

	public void setSpeed(final short goalX) {
		setVisible(goalX);
	}
	/** The health bar's fill, from the mob's HP. */
	void updateHealthBar() {
		hpPercent = maxHp > 0 ? hp * 100 / maxHp : 100;
	}

	@Override
	public void setHit(byte kind, int hp) {
		super.setHit(kind, hp);
		updateHealthBar();
	}

	/** The move command (10): it hovers over to (x, y). */
	@Override
	public void setPosition(short x, short y) {
		goalX = x;
		goalY = y;
	}
}
