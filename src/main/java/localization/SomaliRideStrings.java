package localization;

/** Somali strings for the ride role. */
public class SomaliRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SomaliRideStrings() {
        super(0);
    }
}
