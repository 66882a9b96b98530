package localization;

/** Albanian strings for the expert role. */
public class AlbanianExpertStrings extends RoleStrings {

    public AlbanianExpertStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
