package localization;

/** Somali strings for the expert role. */
public class SomaliExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SomaliExpertStrings() {
        super(0);
    }
}
