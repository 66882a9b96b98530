package localization;

/** Traditional Chinese strings for the ride role. */
public class TraditionalChineseRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public TraditionalChineseRideStrings() {
        super(0);
    }
}
