package unnamed;

/** The fonts under the names that ChoicePanel uses. */
public interface Fonts {
    FontRenderer primary = FontRenderer.primaryFont;
    FontRenderer secondary = FontRenderer.secondaryFont;
}
