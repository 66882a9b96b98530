package localization;

/** Estonian strings for the expert role. */
public class EstonianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public EstonianExpertStrings() {
        super(0);
    }
}
