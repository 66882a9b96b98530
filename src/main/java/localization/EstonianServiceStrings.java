package localization;

/** Estonian strings for the technician and courier roles. */
public class EstonianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public EstonianServiceStrings(int variant) {
        super(variant);
    }
}
