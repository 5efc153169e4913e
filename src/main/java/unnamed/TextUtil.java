package unnamed;

/** The font that wraps MenuScreen's text, under the name that MenuScreen uses. */
public interface TextUtil {
    FontRenderer layout = FontRenderer.defaultFont;
}
