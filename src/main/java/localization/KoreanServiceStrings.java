package localization;

/** Korean strings for the technician and courier roles. */
public class KoreanServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public KoreanServiceStrings(int variant) {
        super(variant);
    }
}
