package localization;

/** Macedonian strings for the expert role. */
public class MacedonianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public MacedonianExpertStrings() {
        super(0);
    }
}
