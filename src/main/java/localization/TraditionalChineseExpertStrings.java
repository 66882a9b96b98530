package localization;

/** Traditional Chinese strings for the expert role. */
public class TraditionalChineseExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public TraditionalChineseExpertStrings() {
        super(0);
    }
}
