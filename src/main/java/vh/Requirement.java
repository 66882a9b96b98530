package vh;

/**
 * Whether the order's tariff needs a value, such as the stops of its route.
 */
public enum Requirement {
    /**
     * The value may be left out; REQUIRED means it must be given.
     */
    OPTIONAL,
    REQUIRED
}
