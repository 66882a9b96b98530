package domain;

/**
 * Tells the server that the messages up to an id arrived.
 */
public final class Acknowledgement {
    /**
     * One acknowledgement covers every message up to this id.
     */
    public final long lastId;

    public Acknowledgement(long lastId) {
        this.lastId = lastId;
    }
}
