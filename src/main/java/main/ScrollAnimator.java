/*
 * Turns touch input into an on-screen stick that drives direction keys. The constructor sizes a
 * touch region from the screen dimensions. update is meant to run each frame: it anchors the pad
 * where a press starts inside that region, moves the knob toward the cursor within a rim, and sets
 * entries of the shared keyHeld and flags arrays from the stick angle. render draws the pad and
 * knob where update left them, and isActive and isInRange report the state to callers. When
 * Registry.state is 0, update and render do nothing and both queries return false.
 */
package main;

import unnamed.Registry;
import unnamed.ScaledGraphics;
import unnamed.GameSession;
import unnamed.MathUtil;
import unnamed.GameClock;

public final class ScrollAnimator 
{
	// \u2500\u2500 Constructor field defaults \u2500\u2500
	private int baseX;               // default: 0
	private int baseY;               // default: 0
	private int knobX;               // default: 0
	private int knobY;               // default: 0
	private int lastKnobX;           // default: 0
	private int lastKnobY;           // default: 0
	/**
	 * Rim radius in pixels, used to clamp the knob and to size both the square and the circle
	 * tests around the anchor.
	 */
	private int radius           = 28;
	private int distance;            // default: 0
	private int touchX;              // default: 0
	private int touchY;              // default: 0
	private int dx;                  // default: 0
	private int dy;                  // default: 0
	private int distanceSquared;     // default: 0
	private int angle;               // default: 0
	private int areaLeft;            // default: 0
	private int areaTop;             // default: 0
	public  int areaRight;           // default: 0
	private int areaBottom;          // default: 0
	private boolean active       = false;
	public  boolean smallScreen;     // default: false
	public  boolean mediumScreen;    // default: false
	public  boolean largeScreen;     // default: false

	public ScrollAnimator()
	{
		// Below 300 is small, 300 to 380 inclusive is medium, and above 380 is large, so exactly
		// one flag ends up true.
		if (GameStarter.screenWidth < 300)
		{
			smallScreen     = true;
			mediumScreen    = false;
			largeScreen     = false;
		}

		if (GameStarter.screenWidth >= 300 && GameStarter.screenWidth <= 380)
		{
			smallScreen     = false;
			mediumScreen    = true;
			largeScreen     = false;
		}

		if (GameStarter.screenWidth > 380)
		{
			smallScreen     = false;
			mediumScreen    = false;
			largeScreen     = true;
		}

		// touch area in which the stick can be placed
		if (largeScreen == false)
		{
			areaLeft       = 0;
			areaRight      = GameStarter.canvasWidth;
			areaTop        = GameStarter.canvasHeight >> 1;
			areaBottom     = GameStarter.screenHeight - 80;
		}
		else
		{
			areaLeft       = 0;
			// For a canvas width of 480 this gives 480/4*3-20 = 340, leaving the right quarter of
			// the canvas outside the stick region.
			areaRight      = GameStarter.canvasWidth / 4 * 3 - 20;
			areaTop        = GameStarter.canvasHeight >> 1;
			areaBottom     = GameStarter.screenHeight;
			if (GameClock.layout == 2)
			{
				areaLeft       = 0;
				// Layout 2 starts the region 40 pixels below the screen's vertical middle and
				// pulls the right edge in by another 20 pixels.
				areaTop        = (GameStarter.screenHeight >> 1) + 40;
				areaRight      = GameStarter.canvasWidth / 4 * 3 - 40;
				areaBottom     = GameStarter.screenHeight;
			}
		}
	}

	public void update()
	{
		// Any exception ends the frame silently, and fields keep whatever values they had reached.
		try
		{
			if (Registry.state != 0)
			{
				if (GameStarter.pointerDown && !GameStarter.stopped)
				{
					touchX = GameStarter.pressX;
					touchY = GameStarter.pressY;
					if (touchX >= 0 && touchX <= areaRight && touchY >= areaTop && touchY <= areaBottom)
					{
						if (!active)
						{
							// Only the first frame of a press sets the anchor, so the offset on
							// later frames is still measured from where the touch began.
							baseX = knobX = touchX;
							baseY = knobY = touchY;
						}
						active      = true;
						// The offset uses the live cursor rather than the press point, so dragging
						// is what moves the knob.
						dx    = GameStarter.cursorX - baseX;
						dy    = GameStarter.cursorY - baseY;
						distanceSquared = MathUtil.pow(dx, 2) + MathUtil.pow(dy, 2);
						distance = MathUtil.sqrt(distanceSquared);
						// This is a dead zone. Unless the cursor is more than 4 pixels from the
						// anchor on some axis, the knob and the keys keep their previous state.
						if (MathUtil.abs(dx) > 4 || MathUtil.abs(dy) > 4)
						{
							angle = MathUtil.angle(dx, dy);
							// Inside the 2*radius box the knob follows the cursor directly, so
							// near the box corners it can sit slightly beyond the circle.
							if (!GameStarter.pointerInRect(baseX - radius, baseY - radius, 2 * radius, 2 * radius))
							{
								// pointer is outside the stick: pull the knob back onto the rim
								if (distance != 0)
								{
									// The offset is scaled onto the rim with integer division. For
									// example, dx=60 and dy=80 give distance 100, which yields
									// offsets 22 and 16 with radius 28.
									knobY = dy * radius / distance;
									knobX = dx * radius / distance;
									knobX += baseX;
									knobY += baseY;
									// If the rounded point falls outside the circle, the last
									// accepted rim point is reused instead.
									if (!MathUtil.ellipseContains(baseX - radius, baseY - radius, 2 * radius, 2 * radius, knobX, knobY))
									{
										knobX = lastKnobX;
										knobY = lastKnobY;
									}
									else
									{
										lastKnobX = knobX;
										lastKnobY = knobY;
									}
								}
								else
								{
									knobX = lastKnobX;
									knobY = lastKnobY;
								}
							}
							else
							{
								knobX = GameStarter.cursorX;
								knobY = GameStarter.cursorY;
							}
							// Keys from the previous frame are cleared before the sector below is
							// applied, so only the keys of the current sector stay held.
							GameStarter.clearKeys();

							// no direction while the recent pointer trail moves diagonally in large steps
							boolean steady;
							if (Registry.state == 0)
							{
								steady = false;
							}
							else if (unnamed.MobSkin.player().mode != 3)
							{
								steady = true;
								// Checks the two most recent steps of the pointer trail. A step of
								// more than 2 pixels on both axes marks the motion unsteady, and
								// no key is set this frame. Player mode 3 skips this check.
								for (int step = 2; step > 0; step--)
								{
									int stepX = GameStarter.pointerTrail[step].x - GameStarter.pointerTrail[step - 1].x;
									int stepY = GameStarter.pointerTrail[step].y - GameStarter.pointerTrail[step - 1].y;
									if (MathUtil.abs(stepX) > 2 && MathUtil.abs(stepY) > 2)
									{
										steady = false;
										break;
									}
								}
							}
							else
							{
								steady = true;
							}

							// set the direction keys from the stick angle
							if (!steady)
							{
								GameStarter.clearKeys();
							}
							else if (angle <= 360 && angle >= 340 || angle >= 0 && angle <= 20)
							{
								GameStarter.keyHeld[6] = true;
								GameStarter.flags[6] = true;
							}
							else if (angle > 20 && angle < 70)
							{
								GameStarter.keyHeld[6] = true;
								GameStarter.flags[6] = true;
							}
							else if (angle >= 70 && angle <= 110)
							{
								GameStarter.keyHeld[8] = true;
								GameStarter.flags[8] = true;
							}
							else if (angle > 110 && angle < 120)
							{
								GameStarter.keyHeld[4] = true;
								GameStarter.flags[4] = true;
							}
							else if (angle >= 120 && angle <= 200)
							{
								GameStarter.keyHeld[4] = true;
								GameStarter.flags[4] = true;
							}
							else if (angle > 200 && angle < 250)
							{
								GameStarter.keyHeld[2] = true;
								GameStarter.flags[2] = true;
								GameStarter.keyHeld[4] = true;
								GameStarter.flags[4] = true;
							}
							else if (angle >= 250 && angle <= 290)
							{
								GameStarter.keyHeld[2] = true;
								GameStarter.flags[2] = true;
							}
							else if (angle > 290 && angle < 340)
							{
								GameStarter.keyHeld[2] = true;
								GameStarter.flags[2] = true;
								GameStarter.keyHeld[6] = true;
								GameStarter.flags[6] = true;
							}
						}
					}
				}
				else
				{
					// With the pointer up, the pad returns to a rest spot 45 pixels from the left
					// and 90 or 45 pixels above the bottom depending on screen size, and all keys
					// are released.
					baseX    = 45;
					knobX    = 45;
					if (!largeScreen)
					{
						knobY = baseY = GameStarter.screenHeight - 90;
					}
					else
					{
						knobY = baseY = GameStarter.screenHeight - 45;
					}
					active     = false;
					GameStarter.clearKeys();
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	public void render(ScaledGraphics g)
	{
		if (Registry.state != 0)
		{
			// The pad is drawn first, so the knob image lies on top of it.
			g.drawImage(Registry.padImage, baseX, baseY, 3);
			g.drawImage(Registry.knobImage, knobX, knobY, 3);
		}
	}

	public final boolean isActive()
	{
		return Registry.state == 0 ? false : this.active;
	}

	public final boolean isInRange()
	{
		try
		{
			// True when the cursor is inside the stick region or within 50 pixels of the screen's
			// right edge; any exception reads as false.
			return Registry.state == 0 ? false : (GameStarter.cursorX >= 0 && GameStarter.cursorX <= areaRight
					&& GameStarter.cursorY >= areaTop && GameStarter.cursorY <= areaBottom
					|| GameStarter.cursorX >= GameStarter.screenWidth - 50);
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
