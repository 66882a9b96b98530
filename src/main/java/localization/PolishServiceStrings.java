package localization;

/** Polish strings for the technician and courier roles. */
public class PolishServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public PolishServiceStrings(int variant) {
        super(variant);
    }
}
