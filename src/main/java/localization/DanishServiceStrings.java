package localization;

/** Danish strings for the technician and courier roles. */
public class DanishServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public DanishServiceStrings(int variant) {
        super(variant);
    }
}
