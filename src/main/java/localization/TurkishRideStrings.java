package localization;

/** Turkish strings for the ride role. */
public class TurkishRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public TurkishRideStrings() {
        super(0);
    }
}
