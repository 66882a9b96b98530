package localization;

/** Korean strings for the ride role. */
public class KoreanRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public KoreanRideStrings() {
        super(0);
    }
}
