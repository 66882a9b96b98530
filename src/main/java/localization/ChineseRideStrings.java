package localization;

/** Chinese strings for the ride role. */
public class ChineseRideStrings extends RoleStrings {

    public ChineseRideStrings() {
        // Always variant 0; only the service strings take another.
        super(0);
    }
}
