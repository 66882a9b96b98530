package localization;

/** Russian strings for the expert role. */
public class RussianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public RussianExpertStrings() {
        super(0);
    }
}
