package localization;

/** Polish strings for the ride role. */
public class PolishRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public PolishRideStrings() {
        super(0);
    }
}
