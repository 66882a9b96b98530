package localization;

/** Slovak strings for the technician and courier roles. */
public class SlovakServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public SlovakServiceStrings(int variant) {
        super(variant);
    }
}
