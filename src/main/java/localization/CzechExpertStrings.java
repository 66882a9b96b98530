package localization;

/** Czech strings for the expert role. */
public class CzechExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public CzechExpertStrings() {
        super(0);
    }
}
