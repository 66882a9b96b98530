package localization;

/** Russian strings for the technician and courier roles. */
public class RussianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public RussianServiceStrings(int variant) {
        super(variant);
    }
}
