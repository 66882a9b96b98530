package localization;

/** Latvian strings for the expert role. */
public class LatvianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public LatvianExpertStrings() {
        super(0);
    }
}
