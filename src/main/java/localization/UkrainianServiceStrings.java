package localization;

/** Ukrainian strings for the technician and courier roles. */
public class UkrainianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public UkrainianServiceStrings(int variant) {
        super(variant);
    }
}
