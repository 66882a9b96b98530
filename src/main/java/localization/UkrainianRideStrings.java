package localization;

/** Ukrainian strings for the ride role. */
public class UkrainianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public UkrainianRideStrings() {
        super(0);
    }
}
