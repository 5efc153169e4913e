package unnamed;

import java.util.Vector;

/**
 * A sliding effect (MapController.removeIfFinished finishes it): its position and the position it
 * moves to; the running ones are in active.
 */
public final class Effect {
    /**
     * A shared static list; an effect runs only while it is in it.
     */
    public static Vector active = new Vector();
    public boolean finished;
    /** On finishing, jump to targetPosition; else slideOut moves it out of sight (-80). */
    public boolean snapToTarget;
    public boolean slideOut;
    public int position;
    public int targetPosition;
}
