package localization;

/** Portuguese strings for the expert role. */
public class PortugueseExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public PortugueseExpertStrings() {
        super(0);
    }
}
