package localization;

/** Vietnamese strings for the expert role. */
public class VietnameseExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public VietnameseExpertStrings() {
        super(0);
    }
}
