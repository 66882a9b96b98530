package localization;

/** Amharic strings for the expert role. */
public class AmharicExpertStrings extends RoleStrings {

    public AmharicExpertStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
