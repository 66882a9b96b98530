package localization;

/** Persian strings for the expert role. */
public class PersianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public PersianExpertStrings() {
        super(0);
    }
}
