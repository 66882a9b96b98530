package localization;

/** Spanish strings for the technician and courier roles. */
public class SpanishServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public SpanishServiceStrings(int variant) {
        super(variant);
    }
}
