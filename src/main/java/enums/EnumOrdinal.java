package enums;

/**
 * Reads the position of an enum constant; null gives -1.
 */
public final class EnumOrdinal {

    private EnumOrdinal() {
    }

    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
