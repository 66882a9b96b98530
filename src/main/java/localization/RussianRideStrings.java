package localization;

/** Russian strings for the ride role. */
public class RussianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public RussianRideStrings() {
        super(0);
    }
}
