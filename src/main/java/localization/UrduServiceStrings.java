package localization;

/** Urdu strings for the technician and courier roles. */
public class UrduServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public UrduServiceStrings(int variant) {
        super(variant);
    }
}
