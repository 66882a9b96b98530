package localization;

/** Slovak strings for the expert role. */
public class SlovakExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SlovakExpertStrings() {
        super(0);
    }
}
