package localization;

/** Indonesian strings for the expert role. */
public class IndonesianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public IndonesianExpertStrings() {
        super(0);
    }
}
