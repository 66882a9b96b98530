package localization;

/** Norwegian strings for the ride role. */
public class NorwegianRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public NorwegianRideStrings() {
        super(0);
    }
}
