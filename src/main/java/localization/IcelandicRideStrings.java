package localization;

/** Icelandic strings for the ride role. */
public class IcelandicRideStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public IcelandicRideStrings() {
        super(0);
    }
}
