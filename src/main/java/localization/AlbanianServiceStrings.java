package localization;

/** Albanian strings for the technician and courier roles. */
public class AlbanianServiceStrings extends RoleStrings {

    public AlbanianServiceStrings(int variant) {
        // The variant goes to RoleStrings as given, with no check.
        super(variant);
    }
}
