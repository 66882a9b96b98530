package localization;

/** Finnish strings for the ride role. */
public class FinnishRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public FinnishRideStrings() {
        super(0);
    }
}
