package localization;

/** Traditional Chinese strings for the technician and courier roles. */
public class TraditionalChineseServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public TraditionalChineseServiceStrings(int variant) {
        super(variant);
    }
}
