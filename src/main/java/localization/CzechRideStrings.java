package localization;

/** Czech strings for the ride role. */
public class CzechRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public CzechRideStrings() {
        super(0);
    }
}
