package localization;

/** Spanish strings for the ride role. */
public class SpanishRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SpanishRideStrings() {
        super(0);
    }
}
