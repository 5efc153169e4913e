package main;

/** The game canvas under the name that ChoicePanel imports: GameStarter's statics. */
public abstract class Canvas extends GameStarter {
}
