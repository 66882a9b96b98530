package localization;

/** Dutch strings for the ride role. */
public class DutchRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public DutchRideStrings() {
        super(0);
    }
}
