package quotes;

/**
 * A service offer the passenger can choose on the trade screen.
 */
public class Quote implements app.offer.Offer {
    /**
     * Identifies the offer; the title is what the screen shows.
     */
    public final String id;
    public final String title;

    public Quote(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
