package localization;

/** Romanian strings for the ride role. */
public class RomanianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public RomanianRideStrings() {
        super(0);
    }
}
