package localization;

/** Romanian strings for the technician and courier roles. */
public class RomanianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public RomanianServiceStrings(int variant) {
        super(variant);
    }
}
