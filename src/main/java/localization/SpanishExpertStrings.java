package localization;

/** Spanish strings for the expert role. */
public class SpanishExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public SpanishExpertStrings() {
        super(0);
    }
}
