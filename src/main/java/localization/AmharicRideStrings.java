package localization;

/** Amharic strings for the ride role. */
public class AmharicRideStrings extends RoleStrings {

    public AmharicRideStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
