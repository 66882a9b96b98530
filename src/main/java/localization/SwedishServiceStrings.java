package localization;

/** Swedish strings for the technician and courier roles. */
public class SwedishServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public SwedishServiceStrings(int variant) {
        super(variant);
    }
}
