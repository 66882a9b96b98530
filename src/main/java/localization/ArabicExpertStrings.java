package localization;

/** Arabic strings for the expert role. */
public class ArabicExpertStrings extends RoleStrings {

    public ArabicExpertStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
