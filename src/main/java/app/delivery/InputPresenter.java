package app.delivery;

/**
 * The text the user typed into an input field.
 */
public class InputPresenter {
    public final String input;

    /**
     * Stored as given; null or empty input is not rejected here.
     */
    public InputPresenter(String input) {
        this.input = input;
    }
}
