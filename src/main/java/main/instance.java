package main;

/** The game canvas under the name that SparkShow uses: GameStarter's statics. */
public abstract class instance extends GameStarter {
}
