package localization;

/** Danish strings for the expert role. */
public class DanishExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public DanishExpertStrings() {
        super(0);
    }
}
