package localization;

/** Mongolian strings for the expert role. */
public class MongolianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public MongolianExpertStrings() {
        super(0);
    }
}
