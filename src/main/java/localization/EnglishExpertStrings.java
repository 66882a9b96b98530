package localization;

/** English strings for the expert role. */
public class EnglishExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public EnglishExpertStrings() {
        super(0);
    }
}
