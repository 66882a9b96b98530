package se;

/**
 * Shared mappers: DEFAULT gives its value back.
 */
public final class Mappers {
    /**
     * Identity: returns the same instance it gets, null included.
     */
    public static final Mapper DEFAULT = value -> value;

    private Mappers() {
    }
}
