package localization;

/** Romanian strings for the expert role. */
public class RomanianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public RomanianExpertStrings() {
        super(0);
    }
}
