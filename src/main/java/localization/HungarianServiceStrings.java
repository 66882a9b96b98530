package localization;

/** Hungarian strings for the technician and courier roles. */
public class HungarianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public HungarianServiceStrings(int variant) {
        super(variant);
    }
}
