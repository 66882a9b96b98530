package localization;

/** Lithuanian strings for the technician and courier roles. */
public class LithuanianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public LithuanianServiceStrings(int variant) {
        super(variant);
    }
}
