package app.delivery;

/**
 * The code the user typed on a code screen.
 */
public class CodePresenter {
    public final String code;

    /**
     * Stored as given; null or empty codes are not rejected here.
     */
    public CodePresenter(String code) {
        this.code = code;
    }
}
