package unnamed;

/**
 * The state of play: the ground item chosen on the map.
 */
public final class GameState {
    private static GameState instance = new GameState();
    public Object selectedItem;

    public static GameState getInstance() {
        return instance;
    }

    /** The screen's state; in states 3 and 5 the chat window is neither fed nor drawn. */
    public static int state;
}
