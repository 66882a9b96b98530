package localization;

/** French strings for the technician and courier roles. */
public class FrenchServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public FrenchServiceStrings(int variant) {
        super(variant);
    }
}
