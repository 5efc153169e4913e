/*
 * An animated mob sprite that glides toward a goal point, projects a shadow onto tile ground below
 * it, attacks a set of skins in one of three modes, can fall onto its ground line, and draws
 * itself under a two-frame health bar. update() is the per-tick driver: it applies park values,
 * moves the shadow, then switches on state, handing state 3 to advance(), which plays a frame
 * table and returns to idle state 2 at its last index. setup/setSkins, setTarget and approach
 * enter state 3, drop() enters state 4, and onAnimate leaves resting state 5. render draws the
 * sprite and, after a landing, adds missile pairs on each call. The static effectData is shared by
 * every instance and replaced by each constructor call.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class SpriteEffect extends BitStepDecoder implements MobRenderable {

   private static Image shadowImage = EncryptedImageLoader.loadImage("/mainImage/shadowBig.png");
   /**
    * Static, so every instance draws with the data loaded by the most recently constructed one.
    */
   private static EffectData effectData;
   public int goalX;
   public int goalY;
   /**
    * Shadow position; the ground search in update only runs while shadowY is positive.
    */
   private int shadowX;
   private int shadowY;
   private boolean seekingGround;
   /**
    * Rows stepped in the current ground search, capped at 10 per tick.
    */
   private int groundSteps;
   private boolean showShadow = true;
   /**
    * Index into whichever frame table nextFrame was last given; currentFrame is the id read from
    * it.
    */
   private int stepIndex;
   private int currentFrame;
   private boolean dropping;
   /**
    * Fall speed in state 4; it grows by 2 per tick and resets on landing.
    */
   private int dropSpeed;
   /**
    * Counts render calls during the missile burst, from 1 to 50.
    */
   private int cycleCount;
   /**
    * skins, damages and mode come from setup; mode picks the attack table in advance() and the
    * missile kind in render.
    */
   private MobSkin[] skins;
   private int[] damages;
   private byte mode;
   /**
    * Idle loop: six ticks on each of two frames, 12 ticks per cycle.
    */
   private int[] frameOrderA = new int[] {0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1};
   /**
    * Tables A, B and C drive attack modes 0, 1 and 2 and table D the fall; each value is a frame
    * id passed to drawSprite.
    */
   private int[] frameIdsA;
   private int[] frameIdsB;
   private int[] frameIdsC;
   private int[] frameIdsD;
   /**
    * Set on landing; render then emits missiles until cycleCount reaches 50.
    */
   private boolean spawnPending;
   /** The boss message's park (102 action 6): x, y2, h, z, w, h2 at -1000 move the mob off the map. */
   public int x;
   public int y2;
   public int h;
   public int z;
   public int w;
   public int h2;
   private static Image hpImage;
   /** The template of the kind (72); the constructor's values. */
   int template;
   int effectId;
   int phase;
   int parent;
   int tileSize;
   /** The current position (currentX, currentY); the goal is goalX, goalY. */
   int currentX;
   int currentY;
   /** The ground line: the shadow is drawn on it and drops land on it. */
   int groundY;
   /** The sprite's width and height (from the effect data). */
   int spriteWidth;
   int spriteHeight;
   int idleTicks;
   int velocityX;
   int velocityY;
   MobSkin target;
   /**
    * 1 faces right, -1 left; render draws 1 unmirrored and anything else flipped.
    */
   int facing;
   /**
    * 0 when setTarget or approach snapped next to the target, 1 when it was too far.
    */
   int chaseFlag;
   boolean locked;
   int lockTicks;
   boolean hidden;
   boolean detached;
   int anchorX;
   int anchorY;
   /**
    * While pending, render shows the item icon pendingFrame in place of the sprite frame.
    */
   boolean pending;
   int pendingFrame;
   /**
    * Health bar fill, 0 to 100, kept by initStats.
    */
   int hpPercent;
   int hitFlashTimer;

   static {
      hpImage = EncryptedImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
   }

   @Override
   public void setPendingValue(short frame) {
      this.pending = true;
      this.pendingFrame = frame;
   }

   @Override
   public void clearDirty2() {
      this.pending = false;
   }

   /**
    * startX and startY set position, goal and ground line; variant is not read.
    */
   public SpriteEffect(int effectId, short startX, short startY, int variant, int phase, int parent) {
      int[] unusedFramesA = {1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 2, 2, 2};
      int[] unusedFramesB = {1, 1, 2, 2, 3, 3, 2};
      this.frameIdsA = new int[] {0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9};
      this.frameIdsB = new int[] {0, 0, 0, 10, 10, 10, 11, 11, 11, 12, 12, 12};
      int[] unusedOffsets = {0, 0, 1, 1, 4, 4, 6, 6, 8, 8, 25, 25, 26, 26, 28, 28, 30, 30, 32, 32, 2, 2, 1, 1};
      this.frameIdsC = new int[] {4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1};
      this.frameIdsD = new int[] {6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1};
      byte[] unusedDirections = {-1, 1};
      this.effectId = effectId;
      // Both the drawn and the goal x start 20 px right of startX. groundY keeps startY as the
      // ground line for the shadow and landing.
      this.goalX = this.currentX = startX + 20;
      this.currentY = startY;
      this.goalY = startY;
      this.groundY = startY;
      this.phase = phase;
      this.parent = parent;
      // template and tileSize are fixed here, so hasSpecialType is false unless template is
      // changed after construction.
      this.template = 72;
      this.tileSize = 100;
      // Runs before any hit has set hp; with maxHp not positive the bar reads 100.
      this.initStats();
      effectData = null;
      effectData = new EffectData();
      // The data path depends on the current ScaledGraphics.scale, while the image path does not.
      String back = "/x" + ScaledGraphics.scale + "/effectdata/" + 109 + "/data";
      try {
         effectData.loadFull(back);
         effectData.image = EncryptedImageLoader.loadImage("/effectdata/109/img.png");
      } catch (Exception e) {
         // On a load failure, width and height are still read from the fresh EffectData below.
         ChatService.getInstance().askEffectData(this.template);
      }
      this.spriteWidth = effectData.width;
      this.spriteHeight = effectData.height;
      // Starts idle in state 2, so update runs from the first tick.
      this.state = 2;
   }

   @Override
   public void nextFrame(int[] frames) {
      // Increment first, then wrap. With a 12-entry table, index 11 steps to 12 and wraps to 0;
      // from index 0 the first call shows entry 1.
      ++this.stepIndex;
      if (this.stepIndex > frames.length - 1) {
         this.stepIndex = 0;
      }

      this.currentFrame = frames[this.stepIndex];
   }

   @Override
   public void tick() {
   }

   @Override
   public void update() {
      // parked by the message: its positions go to the park values
      if (this.x == -1000) {
         this.currentX = this.x;
         this.currentY = this.y2;
         this.goalX = this.h;
         this.goalY = this.z;
         this.shadowX = this.w;
         this.shadowY = this.h2;
         // Clearing x makes the park apply once; it fires again only when x is set to -1000 anew.
         this.x = 0;
      }
      // State 0 means inactive: no shadow or movement until the state changes.
      if (this.hasState()) {
         byte tile = TileMap.cellSize;
         // The shadow tracks the sprite's x every tick.
         this.shadowX = this.currentX;
         this.groundSteps = 0;
         if (this.shadowY > 0 && !TileMap.isSolid(this.shadowX, this.shadowY, 2)) {
            // An empty cell below starts the search; a non-empty, non-solid cell puts the shadow
            // back at the sprite.
            if (TileMap.tileAt(this.shadowX / tile, this.shadowY / tile) == 0) {
               this.seekingGround = true;
            } else if (TileMap.tileAt(this.shadowX / tile, this.shadowY / tile) != 0
                  && !TileMap.isSolid(this.shadowX, this.shadowY, 2)) {
               this.shadowX = this.currentX;
               this.shadowY = this.currentY;
               this.seekingGround = false;
            }
            // step down one row at a time until solid ground is found, snapping to the row
            while (this.seekingGround && this.groundSteps < 10) {
               this.groundSteps++;
               this.shadowY += 24;
               if (TileMap.isSolid(this.shadowX, this.shadowY, 2)) {
                  // Snap to a row boundary. Example: shadowY 30 is open, 54 is solid, so 54 - 54 %
                  // 24 = 48.
                  if (this.shadowY % 24 != 0) {
                     this.shadowY -= this.shadowY % 24;
                  }
                  break;
               }
            }
         }

         switch (this.state) {
         // States 0 and 1 animate, emit an effect every fifth tick within 25 px of x and 10 to 30
         // px above, then glide.
         case 0:
         case 1:
            nextFrame(this.frameOrderA);
            if (main.GameStarter.tickCounter % 5 == 0) {
               Spawner.spawn(167, Log.randomBetween(this.currentX - 25, this.currentX + 25),
                     Log.randomBetween(this.currentY - 50 + 20, this.currentY - 50 + 40), 1);
            }
            if (this.currentX == this.goalX && this.currentY == this.goalY) {
               break;
            }
            // Quarter-step glide. From 0 toward 100 x goes 25, 43, 57, 67 and stops once under 4
            // px short, since the quotient is 0.
            this.currentX += (this.goalX - this.currentX) / 4;
            this.currentY += (this.goalY - this.currentY) / 4;
            break;
         // Idle: same glide, but returns before the effect spawns.
         case 2:
            nextFrame(this.frameOrderA);
            if (this.currentX != this.goalX || this.currentY != this.goalY) {
               this.currentX += (this.goalX - this.currentX) / 4;
               this.currentY += (this.goalY - this.currentY) / 4;
            }
            return;
         // Attacking: advance() plays the table chosen by mode.
         case 3:
            advance();
            return;
         case 4:
            this.idleTicks = 0;
            if (this.dropping) {
               // x snaps to the goal each tick of the fall; only y falls.
               this.currentX = this.goalX;
               this.dropSpeed += 2;
               // The fall speeds up by 2 each tick, so after n ticks it has dropped n(n+1) px.
               // Passing groundY lands it, shakes the camera and starts the missile burst in render.
               this.currentY += this.dropSpeed;
               nextFrame(this.frameIdsD);
               if (this.currentY > this.groundY) {
                  this.currentY = this.groundY;
                  this.dropping = false;
                  this.dropSpeed = 0;
                  this.state = 2;
                  Camera.shakeTicks = 10;
                  this.spawnPending = true;
               }
            }
            return;
         // Resting after a state 6 landing, until onAnimate returns it to state 2.
         case 5:
            this.idleTicks = 0;
            return;
         // Gravity fall: velocityY grows by 1 per tick, so from rest y drops 1, 3, 6 px after 1,
         // 2, 3 ticks, and landing enters state 5.
         case 6:
            this.idleTicks = 0;
            this.velocityY++;
            this.currentY += this.velocityY;
            if (this.currentY >= this.groundY) {
               this.currentY = this.groundY;
               this.velocityY = 0;
               this.state = 5;
               return;
            }
            break;
         // State 7 holds still: no animation or movement.
         case 7:
            return;
         default:
            break;
         }
      }
   }

   @Override
   public void clearDirty() {
   }

   @Override
   public void setTarget(MobSkin target) {
      // Enters state 3 at index 0; advance() then reads skins and damages from the last setup
      // call.
      this.target = target;
      this.velocityY = 0;
      this.velocityX = 0;
      this.state = 3;
      this.stepIndex = 0;
      // Faces right only when the target is strictly right of x.
      this.facing = target.x > this.currentX ? 1 : -1;
      int targetX = target.x;
      int targetY = target.y;
      // Within twice the spriteWidth horizontally and twice the sprite height vertically, snap to one
      // spriteWidth away on the near side. Example: spriteWidth 30 with the target 40 px away moves to
      // target - 30.
      if (MathUtil.abs(targetX - this.currentX) < this.spriteWidth << 1
            && MathUtil.abs(targetY - this.currentY) < this.spriteHeight << 1) {
         if (this.currentX < targetX) {
            this.currentX = targetX - this.spriteWidth;
         } else {
            this.currentX = targetX + this.spriteWidth;
         }
         this.chaseFlag = 0;
      } else {
         this.chaseFlag = 1;
      }
   }

   @Override
   final boolean hasSpecialType() {
      // True for templates 58 through 65, 67 and 68.
      return this.template >= 58 && this.template <= 65
            || this.template == 67
            || this.template == 68;
   }

   public void setSkins(MobSkin[] mobSkins, int[] damages, byte actionType) {
      // Delegates to setup without extra steps.
      setup(mobSkins, damages, actionType);
   }

   public void setup(MobSkin[] mobSkins, int[] damages, byte actionType) {
      // Must be called before state 3 ticks run, since advance() indexes skins[0] and damages[i].
      // The arrays are kept as given.
      this.state = 3;
      this.skins = mobSkins;
      this.damages = damages;
      this.mode = actionType;
      this.stepIndex = 0;
   }

   @Override
   public void advance() {
      // Mode 0 closes on skins[0] by a quarter of the gap each tick and hits every skin on index
      // 8.
      if (this.mode == 0) {
         // Checked before nextFrame, so at the last index state returns to 2 while the table wraps
         // to 0, and advance() stops being called.
         if (this.stepIndex == this.frameIdsA.length - 1) {
            this.state = 2;
         }
         this.facing = this.currentX < this.skins[0].x ? 1 : -1;
         nextFrame(this.frameIdsA);
         this.currentX += (this.skins[0].x - this.currentX) / 4;
         this.currentY += (this.skins[0].y - this.currentY) / 4;
         // Setting goalX keeps the idle glide from pulling x back; goalY is left, so y drifts back
         // afterwards.
         this.goalX = this.currentX;
         // The hit lands on index 8. skins must not be empty, and damages must be at least as
         // long as skins, since both use i.
         if (this.stepIndex == 8) {
            for (int i = 0; i < this.skins.length; i++) {
               this.skins[i].takeDamage(this.damages[i], 0, false, false);
               Spawner.spawn(102, this.skins[i].x, this.skins[i].y, 1);
            }
         }
      }
      // Mode 1 stays put and launches one shot per skin from 45 px ahead on the facing side and 25
      // px up.
      if (this.mode == 1) {
         if (this.stepIndex == this.frameIdsB.length - 1) {
            this.state = 2;
         }
         this.facing = this.currentX < this.skins[0].x ? 1 : -1;
         nextFrame(this.frameIdsB);
         if (this.stepIndex == 8) {
            for (int i = 0; i < this.skins.length; i++) {
               SkillShot.launch(this.currentX + (this.facing == 1 ? 45 : -45), this.currentY - 25, true,
                     this.damages[i], 0, this.skins[i], 24);
            }
         }
      }
      // Mode 2 closes only on x, pins the goal to the current spot, and hits on index 12 of its
      // 21-entry table.
      if (this.mode == 2) {
         if (this.stepIndex == this.frameIdsC.length - 1) {
            this.state = 2;
         }
         this.facing = this.currentX < this.skins[0].x ? 1 : -1;
         nextFrame(this.frameIdsC);
         this.currentX += (this.skins[0].x - this.currentX) / 4;
         this.goalX = this.currentX;
         this.goalY = this.currentY;
         if (this.stepIndex == 12) {
            for (int i = 0; i < this.skins.length; i++) {
               this.skins[i].takeDamage(this.damages[i], 0, false, false);
               Spawner.spawn(102, this.skins[i].x, this.skins[i].y, 1);
            }
         }
      }
   }

   @Override
   public void decodeStep() {
   }

   @Override
   public final boolean isOnScreen() {
      if (this.currentX < Camera.x) {
         return false;
      }
      if (this.currentX > Camera.x + Camera.width) {
         return false;
      }
      if (this.currentY < Camera.y) {
         return false;
      }
      if (this.currentY > Camera.y + Camera.height + 30) {
         return false;
      }
      return this.state != 0;
   }

   @Override
   public final boolean hasState() {
      return this.state != 0;
   }

   @Override
   public final boolean isLocked() {
      // Locked while the flag is set or any lock ticks remain.
      return this.locked || this.lockTicks > 0;
   }

   @Override
   public void render(ScaledGraphics g) {
      if (effectData != null && !this.hidden) {
         // Detached sprites draw at the anchor with no shadow, header offset or health bar.
         if (this.detached) {
            if (!this.pending) {
               effectData.drawSprite(g, this.currentFrame, this.anchorX, this.anchorY, this.facing == 1 ? 0 : 1, 2);
            } else {
               ItemIcons.draw(g, this.pendingFrame, this.anchorX, this.anchorY, this.facing == 1 ? 0 : 2, 33);
            }
         } else {
            // The shadow uses the sprite's x and the ground line y, not shadowY; the clip is then
            // widened by the header height above and below.
            if (this.showShadow && this.state != 0) {
               g.drawImage(shadowImage, this.shadowX, this.groundY, 3);
               g.setClip(Camera.x, Camera.y - main.GameStarter.headerHeight, Camera.width,
                     Camera.height + 2 * main.GameStarter.headerHeight);
            }
            // The header offset is undone before the bar, so the bar is drawn without it.
            g.translate(0, main.GameStarter.headerHeight);
            if (!this.pending) {
               effectData.drawSprite(g, this.currentFrame, this.currentX, this.currentY, this.facing == 1 ? 0 : 1, 2);
            } else {
               ItemIcons.draw(g, this.pendingFrame, this.currentX, this.currentY - 9, this.facing == 1 ? 0 : 2, 33);
            }
            g.translate(0, -main.GameStarter.headerHeight);

            // health bar: two frames side by side, the fill spills into the right one above 50%
            int barWidth = ScaledGraphics.getWidth(this.hpImage);
            int barHeight = ScaledGraphics.getHeight(this.hpImage);
            int fillWidth = barWidth;
            // The bar spans two frame widths, from currentX - barWidth to currentX + barWidth, so
            // it is centred on the sprite.
            int barX = this.currentX - barWidth;
            int barY = this.currentY - this.spriteHeight - 5;
            int fill;
            int overflow;
            // Example with barWidth 20: hp 75 gives fill 30, so the left frame fills 20 px and the
            // right 10; hp 40 gives fill 16 in the left frame only.
            if ((fill = (barWidth << 1) * this.hpPercent / 100) > barWidth) {
               if ((overflow = fill - barWidth) <= 0) {
                  overflow = 0;
               }
            } else {
               fillWidth = fill;
               overflow = 0;
            }
            // Anchor 20 is TOP|LEFT in the lcdui Graphics constants; the frames go down first and
            // the fill is drawn over them.
            g.drawImage(Camera.barFrame, barX, barY, 20);
            g.drawImage(Camera.barFrame, barX + barWidth, barY, 20);
            g.drawRegion(this.hpImage, 0, 0, fillWidth, barHeight, 0, barX, barY, 20);
            g.drawRegion(this.hpImage, 0, 0, overflow, barHeight, 0, barX + barWidth, barY, 20);

            if (this.spawnPending) {
               // Each call adds a pair of missiles 50 px further out on each side of x, so 50
               // calls place 100 missiles out to 2500 px either way.
               this.cycleCount++;
               CacheBase.entities.addElement(new Missile(this.mode == 2 ? 19 : 22,
                     this.currentX + this.cycleCount * 50, this.currentY + 25, 2, 1, -1));
               CacheBase.entities.addElement(new Missile(this.mode == 2 ? 19 : 22,
                     this.currentX - this.cycleCount * 50, this.currentY + 25, 2, 1, -1));
               if (this.cycleCount == 50) {
                  this.cycleCount = 0;
                  this.spawnPending = false;
               }
            }
         }
      }
   }

   @Override
   public void resetTimers() {
      // Enters state 1 with an upward velocity of -3 and x velocity opposite to facing.
      this.phase = 0;
      this.phase = 0;
      this.state = 1;
      this.velocityY = -3;
      this.velocityX = -this.facing;
      this.chaseFlag = 0;
   }

   @Override
   public void approach(BitStepDecoder other) {
      this.target = null;
      this.velocityY = 0;
      this.velocityX = 0;
      this.state = 3;
      this.stepIndex = 0;
      this.facing = other.posX > this.currentX ? 1 : -1;
      int otherX = other.posX;
      int otherY = other.posY;
      if (MathUtil.abs(otherX - this.currentX) < this.spriteWidth << 1
            && MathUtil.abs(otherY - this.currentY) < this.spriteHeight << 1) {
         if (this.currentX < otherX) {
            this.currentX = otherX - this.spriteWidth;
         } else {
            this.currentX = otherX + this.spriteWidth;
         }
         this.chaseFlag = 0;
      } else {
         this.chaseFlag = 1;
      }
   }

   @Override
   public final int getPosition() {
      return this.currentX;
   }

   @Override
   public final int getWidth() {
      // Returns a y value: 50 px above currentY.
      return this.currentY - 50;
   }

   @Override
   public final int getHeight() {
      return 40;
   }

   @Override
   public final int getLimit() {
      return 50;
   }

   @Override
   public void onAnimate() {
      // Only state 5 is changed; it returns to idle with speed and chase cleared.
      if (this.state == 5) {
         this.state = 2;
         this.chaseFlag = 0;
         this.velocityX = 0;
         this.velocityY = 0;
      }
   }

   @Override
   public final boolean isSpecialMob() {
      // True in states 0 and 1, the ones that emit effects in update.
      return this.state == 0 || this.state == 1;
   }

   @Override
   public void clearHitFlash() {
      if (this.hitFlashTimer != 0) {
         this.hitFlashTimer = 0;
      }
   }

   @Override
   public void onTurn() {
   }

   @Override
   public void onDestroy() {
   }
   /** The health bar's fill, from the mob's HP. */
   void initStats() {
      // Integer percent rounded down: hp 30 of maxHp 120 gives 25.
      this.hpPercent = this.maxHp > 0 ? this.hp * 100 / this.maxHp : 100;
   }

   @Override
   public void setHit(byte kind, int hp) {
      // The superclass applies the hit first, so the bar reads the updated hp.
      super.setHit(kind, hp);
      initStats();
   }

   /** A move (command 10, message 5): the goal; it glides there. */
   @Override
   public void setPosition(short x, short y) {
      this.goalX = x;
      this.goalY = y;
   }

   /** The drop (state 4): it falls onto its ground line and lands with a camera shake and its missiles. */
   public void drop() {
      // The fall starts from the current y and lands on groundY.
      this.dropping = true;
      this.state = 4;
   }

   @Override
   public void paint(ScaledGraphics g) {
      // Painting is just render.
      render(g);
   }
}
