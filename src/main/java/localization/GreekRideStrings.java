package localization;

/** Greek strings for the ride role. */
public class GreekRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public GreekRideStrings() {
        super(0);
    }
}
