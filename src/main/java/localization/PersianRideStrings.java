package localization;

/** Persian strings for the ride role. */
public class PersianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public PersianRideStrings() {
        super(0);
    }
}
