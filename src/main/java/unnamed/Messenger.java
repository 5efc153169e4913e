package unnamed;

import java.util.Vector;

/**
 * The queue of targets the player is to attack, the first one next.
 */
public final class Messenger {
    private static Messenger queue = new Messenger();
    public final Vector targets = new Vector();

    public static Messenger getTaskQueue() {
        return queue;
    }

    /** Queues the target once; first puts it before the others. */
    public void add(Object target, boolean first) {
        // Removed first, so a target is never queued twice; adding it again moves it to the front
        // or the back.
        this.targets.removeElement(target);
        if (first) {
            this.targets.insertElementAt(target, 0);
        } else {
            this.targets.addElement(target);
        }
    }
}
