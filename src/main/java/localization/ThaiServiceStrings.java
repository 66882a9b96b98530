package localization;

/** Thai strings for the technician and courier roles. */
public class ThaiServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public ThaiServiceStrings(int variant) {
        super(variant);
    }
}
