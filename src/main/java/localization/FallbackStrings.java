package localization;

/** Fallback strings of a locale for a role it does not name. */
public class FallbackStrings extends RoleStrings {

    /**
     * Variant passes through unchecked, as the caller gives it for this role.
     */
    public FallbackStrings(int variant) {
        super(variant);
    }
}
