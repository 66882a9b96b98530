package localization;

/** English strings for the ride role. */
public class EnglishRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public EnglishRideStrings() {
        super(0);
    }
}
