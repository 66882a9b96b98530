package app.summary;

/**
 * What the wallet row of the side menu says about the user's wallets.
 */
public final class Summary {
    public final String text;

    public Summary(String text) {
        this.text = text;
    }

    /**
     * The value is the text itself, and null when the text is null.
     */
    public Object value() {
        return text;
    }
}
