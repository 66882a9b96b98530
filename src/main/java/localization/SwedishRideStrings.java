package localization;

/** Swedish strings for the ride role. */
public class SwedishRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SwedishRideStrings() {
        super(0);
    }
}
