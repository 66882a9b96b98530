package localization;

/** Chinese strings for the expert role. */
public class ChineseExpertStrings extends RoleStrings {

    public ChineseExpertStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
