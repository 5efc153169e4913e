/*
 * Hashtable subclass whose clear, put and remove overrides only call the parent methods under the
 * same lock; the constructor ignores its name argument.
 */
package unnamed;

import java.util.Hashtable;

public final class ThreadSafeTable extends Hashtable {

    public ThreadSafeTable(String name) {
    }

    @Override
    public final synchronized void clear() {
        super.clear();
    }

    @Override
    public final synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }

    @Override
    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }
}
