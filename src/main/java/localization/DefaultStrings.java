package localization;

/** The default strings of a locale for a role it does not name. */
public class DefaultStrings extends RoleStrings {

    /**
     * Variant passes through unchecked, as the caller gives it for this role.
     */
    public DefaultStrings(int variant) {
        super(variant);
    }
}
