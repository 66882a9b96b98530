package checks;

/**
 * Argument checks that fail early with the argument's name.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalArgumentException naming the argument when it is null. */
    public static void requireArgument(Object value, String name) {
        if (value == null) {
            // Example: requireArgument(null, "order") throws with the message "order must not be
            // null".
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
