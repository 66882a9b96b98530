package localization;

/** Portuguese strings for the technician and courier roles. */
public class PortugueseServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public PortugueseServiceStrings(int variant) {
        super(variant);
    }
}
