package localization;

/** German strings for the expert role. */
public class GermanExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public GermanExpertStrings() {
        super(0);
    }
}
