package localization;

/** Turkish strings for the technician and courier roles. */
public class TurkishServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public TurkishServiceStrings(int variant) {
        super(variant);
    }
}
