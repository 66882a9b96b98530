package localization;

/** Polish strings for the expert role. */
public class PolishExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public PolishExpertStrings() {
        super(0);
    }
}
