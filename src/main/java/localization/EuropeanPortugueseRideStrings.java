package localization;

/** European Portuguese strings for the ride role. */
public class EuropeanPortugueseRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public EuropeanPortugueseRideStrings() {
        super(0);
    }
}
