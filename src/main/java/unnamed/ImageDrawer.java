package unnamed;

/** The fonts under the names that ItemListPanel uses (FontRenderer); drawBorder is drawText. */
public interface ImageDrawer {
    ImageDrawer header = FontRenderer.primaryFont;
    ImageDrawer regular = FontRenderer.defaultFont;
    ImageDrawer highlighted = FontRenderer.focusedFont;

    void drawBorder(ScaledGraphics g, String text, int x, int y, int anchor);
}
