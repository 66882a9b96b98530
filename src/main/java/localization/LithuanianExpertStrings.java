package localization;

/** Lithuanian strings for the expert role. */
public class LithuanianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public LithuanianExpertStrings() {
        super(0);
    }
}
