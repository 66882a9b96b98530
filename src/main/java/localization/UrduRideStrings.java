package localization;

/** Urdu strings for the ride role. */
public class UrduRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public UrduRideStrings() {
        super(0);
    }
}
