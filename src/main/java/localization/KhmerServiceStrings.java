package localization;

/** Khmer strings for the technician and courier roles. */
public class KhmerServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public KhmerServiceStrings(int variant) {
        super(variant);
    }
}
