package localization;

/** Hungarian strings for the expert role. */
public class HungarianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public HungarianExpertStrings() {
        super(0);
    }
}
