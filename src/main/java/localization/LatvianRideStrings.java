package localization;

/** Latvian strings for the ride role. */
public class LatvianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public LatvianRideStrings() {
        super(0);
    }
}
