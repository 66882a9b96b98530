package localization;

/** Sinhala strings for the technician and courier roles. */
public class SinhalaServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public SinhalaServiceStrings(int variant) {
        super(variant);
    }
}
