package main;

/** The game canvas under the name that ScrollingTextRenderer uses: GameStarter's statics. */
public abstract class autoPickup extends GameStarter {
}
