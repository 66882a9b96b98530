package localization;

/** Hebrew strings for the expert role. */
public class HebrewExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public HebrewExpertStrings() {
        super(0);
    }
}
