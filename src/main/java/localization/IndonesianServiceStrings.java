package localization;

/** Indonesian strings for the technician and courier roles. */
public class IndonesianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public IndonesianServiceStrings(int variant) {
        super(variant);
    }
}
