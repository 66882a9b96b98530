package localization;

/** Italian strings for the technician and courier roles. */
public class ItalianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public ItalianServiceStrings(int variant) {
        super(variant);
    }
}
