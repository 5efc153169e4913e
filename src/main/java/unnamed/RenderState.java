/*
 * Holds a Y anchor, which starts at -1, and two boolean flags.
 */
package unnamed;

public final class RenderState
{

    public int anchorY = -1;
    public boolean total = false;
    public boolean getInstance;
}
