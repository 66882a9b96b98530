package localization;

/** Serbian strings for the ride role. */
public class SerbianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SerbianRideStrings() {
        super(0);
    }
}
