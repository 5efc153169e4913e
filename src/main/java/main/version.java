package main;

/** The game canvas under the name that ItemListPanel uses: GameStarter's statics. */
public abstract class version extends GameStarter {
}
