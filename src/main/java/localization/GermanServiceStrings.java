package localization;

/** German strings for the technician and courier roles. */
public class GermanServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public GermanServiceStrings(int variant) {
        super(variant);
    }
}
