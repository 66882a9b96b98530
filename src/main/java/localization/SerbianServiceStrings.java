package localization;

/** Serbian strings for the technician and courier roles. */
public class SerbianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public SerbianServiceStrings(int variant) {
        super(variant);
    }
}
