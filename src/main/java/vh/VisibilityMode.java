package vh;

/**
 * How a region treats the destination of an order: required, optional or not asked for.
 */
public enum VisibilityMode {
    REQUIRED,
    OPTIONAL,
    /**
     * HIDDEN means the destination is not asked for at all.
     */
    HIDDEN
}
