package localization;

/** Lithuanian strings for the ride role. */
public class LithuanianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public LithuanianRideStrings() {
        super(0);
    }
}
