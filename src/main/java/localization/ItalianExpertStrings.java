package localization;

/** Italian strings for the expert role. */
public class ItalianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public ItalianExpertStrings() {
        super(0);
    }
}
