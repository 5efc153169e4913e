package unnamed;

/**
 * The hooks of the hovering special mob (EffectPlayer): stepped by advance() each tick and painted
 * by paint(g).
 */
public interface Renderable {
    void setPendingValue(short pendingValue);

    void clearDirty2();

    void onAnimate();

    void advance();

    void onRefresh();

    void setPosition(MobSkin target);

    void onUpdate();

    void tick();

    boolean isReady();

    boolean isActive();

    boolean isAlive();

    void paint(ScaledGraphics g);

    void resetMotion();

    void setTarget(BitStepDecoder entity);

    /**
     * The box comes from getX, getWidth and getHeight. This interface has no getY.
     */
    int getX();

    int getWidth();

    int getHeight();

    int getThreshold();

    void render();

    boolean isIdle();

    void clearHitMark();

    void clearDirty();

    void clearPending();
}
