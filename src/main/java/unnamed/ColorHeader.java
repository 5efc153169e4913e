/*
 * Mutable holder of byte color levels, depth, caption, palette and opacity, with no methods.
 */
package unnamed;

public final class ColorHeader {
    public byte redLevel;
    public byte greenLevel;
    public byte blueLevel;
    public int depth;
    public String caption;
    public EffectData palette;
    public byte opacity;
}
