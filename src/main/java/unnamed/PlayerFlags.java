package unnamed;

/**
 * The player's guard flag: while guarding, the player does not fight other characters.
 */
public final class PlayerFlags {
    /**
     * One static flag for the whole game; it starts false.
     */
    public static boolean isGuarding;
}
