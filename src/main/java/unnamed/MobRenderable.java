package unnamed;

/**
 * The hooks of the falling special mob (SpriteEffect): stepped by update() each tick and painted
 * by render(g).
 */
public interface MobRenderable {
    void setPendingValue(short frame);

    void clearDirty2();

    void nextFrame(int[] frames);

    void tick();

    /**
     * Called once a tick; render(g) then draws the state it leaves.
     */
    void update();

    void clearDirty();

    void setTarget(MobSkin target);

    void advance();

    void decodeStep();

    boolean isOnScreen();

    boolean hasState();

    boolean isLocked();

    void render(ScaledGraphics g);

    void resetTimers();

    void approach(BitStepDecoder other);

    int getPosition();

    int getWidth();

    int getHeight();

    int getLimit();

    void onAnimate();

    boolean isSpecialMob();

    void clearHitFlash();

    void onTurn();

    void onDestroy();
}
