package localization;

/** Georgian strings for the ride role. */
public class GeorgianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public GeorgianRideStrings() {
        super(0);
    }
}
