package main;

/** The game canvas under the name that LayoutCell uses: GameStarter's statics. */
public abstract class game extends GameStarter {
}
