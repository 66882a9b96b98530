package localization;

/** Finnish strings for the technician and courier roles. */
public class FinnishServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public FinnishServiceStrings(int variant) {
        super(variant);
    }
}
