package localization;

/** Hungarian strings for the ride role. */
public class HungarianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public HungarianRideStrings() {
        super(0);
    }
}
