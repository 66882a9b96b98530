package localization;

/** Swedish strings for the expert role. */
public class SwedishExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SwedishExpertStrings() {
        super(0);
    }
}
