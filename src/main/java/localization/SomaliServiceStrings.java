package localization;

/** Somali strings for the technician and courier roles. */
public class SomaliServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public SomaliServiceStrings(int variant) {
        super(variant);
    }
}
