package localization;

/** French strings for the ride role. */
public class FrenchRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public FrenchRideStrings() {
        super(0);
    }
}
