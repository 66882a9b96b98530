package localization;

/** Malay strings for the expert role. */
public class MalayExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public MalayExpertStrings() {
        super(0);
    }
}
