package unnamed;

import java.util.Random;
import java.util.Vector;

public final class SparkShow {
  private static Vector entries = new Vector();
  private static int x;

  private static int y;
  private static int angle;
  private static int originX;
  private static int originY;
  private static int ticks;
  private static int speed;
  private static float drag;
  private static int trailY[] = new int[3];
  private static int trailX[] = new int[3];
  private static Random random = new Random();
  private static boolean flying = false;
  private static long lastTime = 0;
  private static long tickInterval = 150;

  public static void draw(ScaledGraphics g) {
    if (flying) {
      // shift the trail and move the rocket along its arc
      trailY[2] = trailY[1];
      trailX[2] = trailX[1];
      trailY[1] = trailY[0];
      trailX[1] = trailX[0];
      trailY[0] = y;
      trailX[0] = x;
      // Angle 80, speed 16, ticks 1 gives originX + (int) 2.78 = originX + 2.
      x = (int) (speed * Math.cos((angle * 3.141592653589793) / 180) * ticks) + originX;
      // The gravity term is multiplied by zero, so y grows linearly with ticks; angle 80, speed
      // 16, ticks 1 gives (int) 15.76 = 15.
      y = ((int) ((speed * Math.sin((angle * 3.141592653589793) / 180) * ticks) - ((0.0F * ticks) * ticks) / 2));
      // Ticks advance at most once per tickInterval ms, so flight length does not depend on frame
      // rate.
      if (System.currentTimeMillis() - lastTime >= tickInterval) {
        ticks++;
        lastTime = System.currentTimeMillis();
      }
    } 
    // At 150 ms per tick this ends the flight after about 5 seconds, leaving one new FireworkBurst
    // entry.
    if (ticks > 32 && flying) {
      flying = false;
      entries.removeAllElements();
      entries.addElement(new FireworkBurst(Log.randomBetween(50, main.GameStarter.screenWidth - 50), Log.randomBetween(main.GameStarter.screenHeight - 100, main.GameStarter.screenHeight), 5, 72));
    } 
    g.setColor(0);
    g.setClip(0, 0, main.GameStarter.screenWidth, main.GameStarter.screenHeight);
    g.setColor(16711680);
    for (int f = 0; f < entries.size(); f++) {
      FireworkBurst entry = (FireworkBurst) entries.elementAt(f);
      for (int j = 0; j < entry.faders.size(); j++) {
        ColorFader fader = (ColorFader) entry.faders.elementAt(j);
        if (fader.offsetY < -200)
          { entry.faders.removeElementAt(j--); continue; }
        // Offsets are subtracted from the base, so a positive offsetY draws higher on screen.
        ColorFader.draw(g, fader.sourceX - fader.offsetX, fader.anchorY - fader.offsetY, fader.color);
        for (int k = 0; k < 2; k++) {
          ColorFader.draw(g, fader.sourceX - fader.trailX[k], fader.anchorY - fader.trailY[k], fader.color);
        }
        if (fader.running && System.currentTimeMillis() - fader.lastTime >= fader.durationMs) {
          fader.ticks++;
          fader.lastTime = System.currentTimeMillis();
          fader.trailX[1] = fader.trailX[0];
          fader.trailY[1] = fader.trailY[0];
          fader.trailX[0] = fader.offsetX;
          fader.trailY[0] = fader.offsetY;
          fader.offsetX = (int) (Math.cos((fader.angle * 3.141592653589793) / 180) * fader.speed * fader.ticks) + fader.startX;
          fader.offsetY = (int) ((fader.speed * Math.sin((fader.angle * 3.141592653589793) / 180) * fader.ticks) - ((fader.gravity * fader.ticks) * fader.ticks) / 2.0F) + fader.startY;
        }
      }
    } 
    if (!flying) {
      // launch a new rocket at one of three angles
      int i;
      // nextInt() % 3 ranges -2..2, so abs gives 0..2 and i is always -5, -6 or -7; each case sets
      // flying, so every call here launches.
      if ((i = -(Math.abs(random.nextInt() % 3) + 5)) == -5 && !flying) {
        originX = 0;
        angle = 80;
        flying = true;
        reset();
        return;
      } 
      if (i == -7 && !flying) {
        angle = 60;
        originX = 0;
        flying = true;
        reset();
        return;
      } 
      if (i == -6 && !flying) {
        angle = 120;
        originX = 0;
        flying = true;
        reset();
      } 
    } 
  }

  /**
   * Restarts the trail at the launch point so the first shifts in draw hold no positions from the
   * previous flight.
   */
  private static void reset() {
    originY = 0;
    speed = 16;
    ticks = 0;
    drag = 0.0F;
    for (int i = 0; i < 3; i++) {
      trailY[i] = 0;
      trailX[i] = originX;
    } 
    flying = true;
  }
}
