package localization;

/** Mongolian strings for the ride role. */
public class MongolianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public MongolianRideStrings() {
        super(0);
    }
}
