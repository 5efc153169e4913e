package unnamed;

/**
 * A thing placed on the map: its box, its tick and whether it is gone.
 */
public interface SceneObject {
    int getX();

    int getY();

    int getWidth();

    int getHeight();

    void update();

    /**
     * Each implementation decides when it has expired.
     */
    boolean isExpired();
}
