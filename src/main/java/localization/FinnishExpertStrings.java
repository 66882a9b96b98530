package localization;

/** Finnish strings for the expert role. */
public class FinnishExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public FinnishExpertStrings() {
        super(0);
    }
}
