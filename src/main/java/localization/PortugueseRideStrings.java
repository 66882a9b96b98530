package localization;

/** Portuguese strings for the ride role. */
public class PortugueseRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public PortugueseRideStrings() {
        super(0);
    }
}
