package localization;

/** Sinhala strings for the expert role. */
public class SinhalaExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SinhalaExpertStrings() {
        super(0);
    }
}
