package localization;

/** Indonesian strings for the ride role. */
public class IndonesianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public IndonesianRideStrings() {
        super(0);
    }
}
