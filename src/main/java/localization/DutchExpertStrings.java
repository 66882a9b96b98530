package localization;

/** Dutch strings for the expert role. */
public class DutchExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public DutchExpertStrings() {
        super(0);
    }
}
