package localization;

/** Generic strings of a locale for a role it does not name. */
public class GenericStrings extends RoleStrings {

    /**
     * Variant passes through unchecked, as the caller gives it for this role.
     */
    public GenericStrings(int variant) {
        super(variant);
    }
}
