package localization;

/** Dutch strings for the technician and courier roles. */
public class DutchServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public DutchServiceStrings(int variant) {
        super(variant);
    }
}
