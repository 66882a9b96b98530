package factory;

/**
 * Creates an object from three arguments.
 */
public interface TriFunction {
    /**
     * Untyped, so the caller must cast both the arguments and the result.
     */
    Object create(Object first, Object second, Object third);
}
