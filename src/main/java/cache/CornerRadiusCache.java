package cache;

/**
 * The card corner radius, read from the resources by the first row that needs it and reused by
 * every later one.
 */
public final class CornerRadiusCache {
    /**
     * The radius in pixels, or null until first read.
     */
    public static Float cornerRadius;

    /**
     * Only static state; there are no instances.
     */
    private CornerRadiusCache() {
    }
}
