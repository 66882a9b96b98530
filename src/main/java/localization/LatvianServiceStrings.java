package localization;

/** Latvian strings for the technician and courier roles. */
public class LatvianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public LatvianServiceStrings(int variant) {
        super(variant);
    }
}
