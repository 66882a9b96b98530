package localization;

/** Icelandic strings for the expert role. */
public class IcelandicExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public IcelandicExpertStrings() {
        super(0);
    }
}
