package saved;

import model.Booking;

/**
 * A payment card the passenger saved, with the booking it was last used for.
 */
public class SavedCard {
    public final String id;
    public final String title;
    public final Booking booking;

    /**
     * The expiry month and full year, or null when the backend did not say.
     */
    public final app.common.Tuple<Integer, Integer> expiry;

    /**
     * False while the card waits for its check (3-D Secure) or was turned down.
     */
    public final boolean active;

    public SavedCard(String id, String title, Booking booking) {
        // A card made with this constructor has no known expiry and counts as active.
        this(id, title, booking, null, true);
    }

    /**
     * Values are kept as given; active false covers both a pending check and a refusal.
     */
    public SavedCard(String id, String title, Booking booking, app.common.Tuple<Integer, Integer> expiry, boolean active) {
        this.id = id;
        this.title = title;
        this.booking = booking;
        this.expiry = expiry;
        this.active = active;
    }
}
