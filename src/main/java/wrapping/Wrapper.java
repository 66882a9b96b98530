package wrapping;

/**
 * Wraps a source, with an optional second one to fall back on.
 */
public final class Wrapper {
    public final Object source;
    public final Object fallback;

    /**
     * With no fallback given, fallback stays null.
     */
    public Wrapper(Object source) {
        this(source, null);
    }

    public Wrapper(Object source, Object fallback) {
        this.source = source;
        this.fallback = fallback;
    }
}
