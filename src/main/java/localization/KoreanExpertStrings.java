package localization;

/** Korean strings for the expert role. */
public class KoreanExpertStrings extends RoleStrings {

    /**
     * The variant is fixed at 0; callers cannot pick another form.
     */
    public KoreanExpertStrings() {
        super(0);
    }
}
