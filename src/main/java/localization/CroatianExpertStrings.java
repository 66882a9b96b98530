package localization;

/** Croatian strings for the expert role. */
public class CroatianExpertStrings extends RoleStrings {

    public CroatianExpertStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
