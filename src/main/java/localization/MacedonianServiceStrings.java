package localization;

/** Macedonian strings for the technician and courier roles. */
public class MacedonianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public MacedonianServiceStrings(int variant) {
        super(variant);
    }
}
