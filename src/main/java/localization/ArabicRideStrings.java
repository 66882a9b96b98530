package localization;

/** Arabic strings for the ride role. */
public class ArabicRideStrings extends RoleStrings {

    public ArabicRideStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
