package localization;

/** Malay strings for the technician and courier roles. */
public class MalayServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public MalayServiceStrings(int variant) {
        super(variant);
    }
}
