package main;

/** The game canvas under the name that EntryQueue uses: GameStarter's statics. */
public abstract class items extends GameStarter {
}
