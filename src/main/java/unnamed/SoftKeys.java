package unnamed;

/** The soft keys under the name that ItemListPanel uses: Renderer's statics. */
public abstract class SoftKeys extends Renderer {
}
