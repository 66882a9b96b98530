package localization;

/** Greek strings for the technician and courier roles. */
public class GreekServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public GreekServiceStrings(int variant) {
        super(variant);
    }
}
