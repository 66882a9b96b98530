package localization;

/** Turkish strings for the expert role. */
public class TurkishExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public TurkishExpertStrings() {
        super(0);
    }
}
