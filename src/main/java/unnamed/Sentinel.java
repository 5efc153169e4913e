package unnamed;

/**
 * Marker class with no fields or methods.
 */
public final class Sentinel {
}
