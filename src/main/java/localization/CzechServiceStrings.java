package localization;

/** Czech strings for the technician and courier roles. */
public class CzechServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public CzechServiceStrings(int variant) {
        super(variant);
    }
}
