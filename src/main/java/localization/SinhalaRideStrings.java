package localization;

/** Sinhala strings for the ride role. */
public class SinhalaRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SinhalaRideStrings() {
        super(0);
    }
}
