package localization;

/** Thai strings for the expert role. */
public class ThaiExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public ThaiExpertStrings() {
        super(0);
    }
}
