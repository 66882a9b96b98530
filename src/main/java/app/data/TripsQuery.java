package app.data;

/**
 * Asks the backend for a page of the user's trips: those created at or before the cursor (a
 * time in milliseconds), latest first; -1 asks for the latest page.
 */
public final class TripsQuery {
    public final long cursor;

    /**
     * Any long is accepted; nothing here checks that it is -1 or a valid time.
     */
    public TripsQuery(long cursor) {
        this.cursor = cursor;
    }
}
