package localization;

/** Macedonian strings for the ride role. */
public class MacedonianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public MacedonianRideStrings() {
        super(0);
    }
}
