package localization;

/** Icelandic strings for the technician and courier roles. */
public class IcelandicServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public IcelandicServiceStrings(int variant) {
        super(variant);
    }
}
