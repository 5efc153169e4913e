package unnamed;

/** The game canvas under the name that ScrollingTextRenderer uses: GameStarter's statics. */
public abstract class Canvas extends main.GameStarter {
}
