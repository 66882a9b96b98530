package localization;

/** Albanian strings for the ride role. */
public class AlbanianRideStrings extends RoleStrings {

    public AlbanianRideStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
