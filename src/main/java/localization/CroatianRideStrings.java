package localization;

/** Croatian strings for the ride role. */
public class CroatianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public CroatianRideStrings() {
        super(0);
    }
}
