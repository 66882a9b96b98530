package localization;

/** German strings for the ride role. */
public class GermanRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public GermanRideStrings() {
        super(0);
    }
}
