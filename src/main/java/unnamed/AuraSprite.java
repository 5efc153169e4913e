/*
 * A ground item that slides toward a target point and draws its icon, or, when its template kind
 * is 22, an animated aura with one point circling on a precomputed orbit. The first constructor
 * starts a short drop whose vertical offset is kept in state. The second places the item at rest
 * with state 1, and setPosition starts a move with state 2. Each tick, updateMotion advances the
 * position and timers, and paint reads them. Once a state-2 move reaches its target, the item
 * removes itself from GameScreen.groundItems and clears the selection if it was selected.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class AuraSprite implements SceneObject {
	public int x;
	public int y;
	private int targetX;
	private int targetY;
	private int stepX;
	private int stepY;
	public int ownerId;
	public int id;
	public ConfigBlock template;
	/** 小于等于 0 时为落下动画的纵向偏移 */
	private byte state;
	private int radius;
	private int centerX;
	private int centerY;
	private int angle;
	private int angleStep;
	private int count;
	private int[] offsetX;
	private int[] offsetY;
	private int[] orbitX;
	private int[] orbitY;
	private int orbitIndex;
	/**
	 * Cycles 0 to 39. Under 10 draws auraImage1, otherwise auraImage2; up to 20 the orbit point
	 * draws auraImage3, otherwise the item icon.
	 */
	private int blinkTimer;

	public static Image flareImage;
	private static Image auraImage1, auraImage2, auraImage3;

	static {
		flareImage = EncryptedImageLoader.loadImage("/mainImage/myTexture2dflare.png");
		auraImage1 = EncryptedImageLoader.loadImage("/mainImage/myTexture2ditemaura1.png");
		auraImage2 = EncryptedImageLoader.loadImage("/mainImage/myTexture2ditemaura2.png");
		auraImage3 = EncryptedImageLoader.loadImage("/mainImage/myTexture2ditemaura3.png");
	}

	/**
	 * Leaves state at 0, so updateMotion first runs the drop: state goes 0, -4, -8, -12, -16, then
	 * y rises by 12 and state becomes 1. Horizontal movement uses a quarter of the distance per
	 * tick, and vertical movement uses a fixed 5.
	 */
	public AuraSprite(short id, short templateId, int x, int y, int x2, int y2) {
		this.id = id;
		this.template = ItemRegistry.find(templateId);
		this.x = x;
		this.y = y;
		this.targetX = x2;
		this.targetY = y2;
		this.stepX = (x2 - x) >> 2;
		this.stepY = 5;
	}

	public AuraSprite(int ownerId, short id, short templateId, int x, int y, short radius) {
		this.id = id;
		this.template = ItemRegistry.find(templateId);
		this.targetX = x;
		this.x = x;
		this.targetY = y;
		this.y = y;
		this.state = 1;
		this.ownerId = ownerId;
		if (isActive()) {
			this.radius = radius;
			centerX = this.x;
			centerY = this.y;
			// With 120 points, angleStep is 360 / 120 = 3, so the orbit covers 0 to 357 degrees.
			count = 120;
			angle = 0;
			// With simple effects on, the orbit arrays stay null; paint checks the same flag
			// before reading them.
			if (!main.GameStarter.simpleEffects) {
				angleStep = 360 / count;
				offsetX = new int[count];
				offsetY = new int[count];
				orbitX = new int[count];
				orbitY = new int[count];
				updateOrbit();
			}
		}
	}

	public void setPosition(int newX, int newY) {
		this.targetX = newX;
		this.targetY = newY;

		// The arithmetic shift rounds toward negative infinity: a gap of 10 gives 2 and a gap of
		// -10 gives -3. A gap under 4 gives 0, and updateMotion then snaps that axis straight to
		// the target.
		this.stepX = (newX - this.x) >> 2;
		this.stepY = (newY - this.y) >> 2;

		this.state = 2;
	}

	public void updateMotion() {
		if (state == 2 && x == targetX && y == targetY) {
			GameScreen.groundItems.removeElement(this);
			if (GameState.getInstance().selectedItem != null
					&& GameState.getInstance().selectedItem.equals(this)) {
				GameState.getInstance().selectedItem = null;
			}
		} else {
			if (state > 0) {
				if (stepX == 0)
					x = targetX;
				if (stepY == 0)
					y = targetY;

				if (x != targetX) {
					x += stepX;
					// Clamps an overshoot so the exact-equality check on arrival can succeed.
					if (stepX > 0 && x > targetX || stepX < 0 && x < targetX)
						x = targetX;
				}

				if (y != targetY) {
					y += stepY;
					if (stepY > 0 && y > targetY || stepY < 0 && y < targetY)
						y = targetY;
				}

			} else {
				state -= 4;
				if (state < -12) {
					y -= 12;
					state = 1;
				}
			}
			if (isActive()) {
				orbitIndex++;
				blinkTimer++;
				if (blinkTimer >= 40)
					blinkTimer = 0;
				if (orbitIndex >= count)
					orbitIndex = 0;
				// Spawns an effect once every 10 orbit steps, which is 12 times per full orbit.
				if (orbitIndex % 10 == 0 && !main.GameStarter.simpleEffects) {
					Spawner.spawn(114, x - 5, y - 30, 1);
				}
			}
		}
	}

	public void paint(ScaledGraphics canvas) {
		if (isActive()) {
			canvas.drawImage(SharedImages.itemBase, x + 3, y, 3);
			if (state <= 0) {
				if (blinkTimer < 10) {
					canvas.drawImage(auraImage1, x, y + state + 3, 33);
				} else {
					canvas.drawImage(auraImage2, x, y + state + 3, 33);
				}
			} else {
				if (blinkTimer < 10) {
					canvas.drawImage(auraImage1, x, y + 3, 33);
				} else {
					canvas.drawImage(auraImage2, x, y + 3, 33);
				}
			}
			if (!main.GameStarter.simpleEffects) {
				/** 只绘制环绕轨迹上当前位置的一点 */
				for (int j = 0; j < offsetY.length; j++) {
					if (orbitIndex == j) {
						if (blinkTimer <= 20) {
							canvas.drawImage(auraImage3, orbitX[j], orbitY[j] + 3, 33);
						} else {
							ItemIcons.draw(canvas, template.iconId, orbitX[j], orbitY[j] + 3, 0, 33);
						}
					}
				}
			}
		} else {
			if (!isActive()) {
				if (main.GameStarter.tickCounter % 4 == 0) {
					canvas.drawImage(flareImage, x, y + state + 13, 33);
				}
				if (state <= 0) {
					ItemIcons.draw(canvas, template.iconId, x, y + state + 3, 0, 33);
				} else {
					ItemIcons.draw(canvas, template.iconId, x, y + 3, 0, 33);
				}
				// The marker is hidden while a state-2 move toward removal is in progress.
				if (GameState.getInstance().selectedItem != null && GameState.getInstance().selectedItem.equals(this) && state != 2) {
					canvas.drawRegion(UiImages.markerSheet, 0, 24, 9, 6, 0, x, y - 17, 3);
				}
			}
		}
	}

	@Override
	public final int getX() {
		return x;
	}

	@Override
	public final int getY() {
		return y;
	}

	@Override
	public final int getWidth() {
		return 20;
	}

	@Override
	public final int getHeight() {
		return 20;
	}

	@Override
	public void update() {
	}

	@Override
	public final boolean isExpired() {
		return false;
	}

	private boolean isActive() {
		return template.kind == 22;
	}

	/**
	 * 预先计算环绕轨迹上各点的坐标
	 */
	private void updateOrbit() {
		if (!main.GameStarter.simpleEffects) {
			/** 计算圆弧i坐标值 */
			for (int j = 0; j < offsetY.length; j++) {
				// abs drops the sign, and the quadrant branches below restore it. Because screen y
				// grows downward, angles below 180 put points above the center.
				offsetY[j] = MathUtil.abs(radius * MathUtil.sin(angle) / 1024);
				offsetX[j] = MathUtil.abs(radius * MathUtil.cos(angle) / 1024);

				if (angle < 90) {
					orbitX[j] = centerX + offsetX[j];
					orbitY[j] = centerY - offsetY[j];
				} else if (angle >= 90 && angle < 180) {
					orbitX[j] = centerX - offsetX[j];
					orbitY[j] = centerY - offsetY[j];
				} else if (angle >= 180 && angle < 270) {
					orbitX[j] = centerX - offsetX[j];
					orbitY[j] = centerY + offsetY[j];
				} else {
					orbitX[j] = centerX + offsetX[j];
					orbitY[j] = centerY + offsetY[j];
				}
				angle += angleStep;
			}
		}
	}
}
