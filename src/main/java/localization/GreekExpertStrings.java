package localization;

/** Greek strings for the expert role. */
public class GreekExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public GreekExpertStrings() {
        super(0);
    }
}
