package app.enums;

/**
 * Compares the type numbers that responses carry for their enumerations.
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    /** Whether a type number is the given one. */
    public static boolean isSame(int type, int number) {
        // A plain int comparison: isSame(2, 2) is true, isSame(2, 3) is false.
        return type == number;
    }
}
