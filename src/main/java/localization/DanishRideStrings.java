package localization;

/** Danish strings for the ride role. */
public class DanishRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public DanishRideStrings() {
        super(0);
    }
}
