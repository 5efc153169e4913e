package unnamed;

import java.util.Vector;

/**
 * A burst of SparkShow's firework: count sparks (ColorFader) that fly out of (x, y), step degrees
 * apart, then fall.
 */
public final class FireworkBurst {
    public Vector faders = new Vector();

    public FireworkBurst(int x, int y, int count, int step) {
        for (int i = 0; i < count; i++) {
            // Spark i gets angle i * step and colour i modulo the palette size, so colours repeat;
            // 12 sparks 30 apart span 0 to 330. An empty palette throws ArithmeticException.
            this.faders.addElement(new ColorFader(0, 0, i * step, 6, Palette.colorValues[i % Palette.colorValues.length], x, y));
        }
    }
}
