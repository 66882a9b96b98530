package messaging;

/**
 * Saves the id of the last processed realtime message.
 */
public final class StoreLastId {
    /**
     * A primitive long, so this id is never null, unlike Progress.lastProcessedId.
     */
    public final long lastId;

    public StoreLastId(long lastId) {
        this.lastId = lastId;
    }
}
