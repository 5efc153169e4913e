/*
 * Opens a jar resource by name, resolved against this class's package unless absolute, throwing
 * IOException when absent.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a data resource of the jar.
 */
public final class Burst {
    public static InputStream open(String name) throws IOException {
        InputStream in = Burst.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException(name + " not found");
        }
        return in;
    }
}
