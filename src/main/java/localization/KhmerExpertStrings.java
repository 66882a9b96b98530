package localization;

/** Khmer strings for the expert role. */
public class KhmerExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public KhmerExpertStrings() {
        super(0);
    }
}
