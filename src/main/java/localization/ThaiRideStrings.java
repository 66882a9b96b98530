package localization;

/** Thai strings for the ride role. */
public class ThaiRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public ThaiRideStrings() {
        super(0);
    }
}
