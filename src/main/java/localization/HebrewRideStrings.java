package localization;

/** Hebrew strings for the ride role. */
public class HebrewRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public HebrewRideStrings() {
        super(0);
    }
}
