package localization;

/** Slovak strings for the ride role. */
public class SlovakRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SlovakRideStrings() {
        super(0);
    }
}
