package localization;

/** Serbian strings for the expert role. */
public class SerbianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SerbianExpertStrings() {
        super(0);
    }
}
