package saved;

import model.Booking;

/**
 * A payment card the passenger saved, with the booking it was last used for.
 */
public class SavedCard {
    public final String id;
    public final String title;
    public final Booking booking;

    public SavedCard(String id, String title, Booking booking) {
        this.id = id;
        this.title = title;
        this.booking = booking;
    }
}
