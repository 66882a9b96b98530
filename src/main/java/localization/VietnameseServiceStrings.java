package localization;

/** Vietnamese strings for the technician and courier roles. */
public class VietnameseServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public VietnameseServiceStrings(int variant) {
        super(variant);
    }
}
