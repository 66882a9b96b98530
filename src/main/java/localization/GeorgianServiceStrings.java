package localization;

/** Georgian strings for the technician and courier roles. */
public class GeorgianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public GeorgianServiceStrings(int variant) {
        super(variant);
    }
}
