package localization;

/** Urdu strings for the expert role. */
public class UrduExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public UrduExpertStrings() {
        super(0);
    }
}
