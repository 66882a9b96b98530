package localization;

/** English strings for the technician and courier roles. */
public class EnglishServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public EnglishServiceStrings(int variant) {
        super(variant);
    }
}
