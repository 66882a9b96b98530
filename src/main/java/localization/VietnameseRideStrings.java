package localization;

/** Vietnamese strings for the ride role. */
public class VietnameseRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public VietnameseRideStrings() {
        super(0);
    }
}
