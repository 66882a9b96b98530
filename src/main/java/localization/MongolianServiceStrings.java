package localization;

/** Mongolian strings for the technician and courier roles. */
public class MongolianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public MongolianServiceStrings(int variant) {
        super(variant);
    }
}
