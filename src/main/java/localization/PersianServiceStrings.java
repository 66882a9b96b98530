package localization;

/** Persian strings for the technician and courier roles. */
public class PersianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public PersianServiceStrings(int variant) {
        super(variant);
    }
}
