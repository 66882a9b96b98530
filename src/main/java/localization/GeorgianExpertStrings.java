package localization;

/** Georgian strings for the expert role. */
public class GeorgianExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public GeorgianExpertStrings() {
        super(0);
    }
}
