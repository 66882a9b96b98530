package localization;

/** French strings for the expert role. */
public class FrenchExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public FrenchExpertStrings() {
        super(0);
    }
}
