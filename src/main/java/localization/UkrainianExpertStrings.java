package localization;

/** Ukrainian strings for the expert role. */
public class UkrainianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public UkrainianExpertStrings() {
        super(0);
    }
}
