package localization;

/** European Portuguese strings for the expert role. */
public class EuropeanPortugueseExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public EuropeanPortugueseExpertStrings() {
        super(0);
    }
}
