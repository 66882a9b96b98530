package localization;

/** Amharic strings for the technician and courier roles. */
public class AmharicServiceStrings extends RoleStrings {

    public AmharicServiceStrings(int variant) {
        // The variant goes to RoleStrings as given, with no check.
        super(variant);
    }
}
