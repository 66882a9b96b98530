package localization;

/** Norwegian strings for the expert role. */
public class NorwegianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public NorwegianExpertStrings() {
        super(0);
    }
}
