package enums;

/**
 * Reads the position of an enum constant; null gives -1.
 */
public final class EnumOrdinal {

    private EnumOrdinal() {
    }

    /**
     * The ordinal of an enum stored as its 1-based number (0 for none gives -1).
     */
    public static int ordinal(int number) {
        // 1 gives 0, and 0 (none) gives -1, matching a null enum below.
        return number - 1;
    }

    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
