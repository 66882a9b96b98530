package localization;

/** Estonian strings for the ride role. */
public class EstonianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public EstonianRideStrings() {
        super(0);
    }
}
