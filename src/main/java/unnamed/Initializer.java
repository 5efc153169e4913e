package unnamed;

/** Made by StateMachine's constructor, which keeps no reference to it: it holds nothing. */
public final class Initializer {
}
