package localization;

/** Italian strings for the ride role. */
public class ItalianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public ItalianRideStrings() {
        super(0);
    }
}
