package localization;

/** European Portuguese strings for the technician and courier roles. */
public class EuropeanPortugueseServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public EuropeanPortugueseServiceStrings(int variant) {
        super(variant);
    }
}
