package localization;

/** Malay strings for the ride role. */
public class MalayRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public MalayRideStrings() {
        super(0);
    }
}
