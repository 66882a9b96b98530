package localization;

/** Khmer strings for the ride role. */
public class KhmerRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public KhmerRideStrings() {
        super(0);
    }
}
