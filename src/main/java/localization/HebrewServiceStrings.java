package localization;

/** Hebrew strings for the technician and courier roles. */
public class HebrewServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public HebrewServiceStrings(int variant) {
        super(variant);
    }
}
