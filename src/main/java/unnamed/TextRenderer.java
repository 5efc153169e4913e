package unnamed;

/** The framed panel under the name that ChoicePanel uses: PanelPainter's statics. */
public abstract class TextRenderer extends PanelPainter {
}
