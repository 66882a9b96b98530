package localization;

/** Arabic strings for the technician and courier roles. */
public class ArabicServiceStrings extends RoleStrings {

    public ArabicServiceStrings(int variant) {
        // The variant goes to RoleStrings as given, with no check.
        super(variant);
    }
}
