package localization;

/** Chinese strings for the technician and courier roles. */
public class ChineseServiceStrings extends RoleStrings {

    public ChineseServiceStrings(int variant) {
        // The variant goes to RoleStrings as given, with no check.
        super(variant);
    }
}
