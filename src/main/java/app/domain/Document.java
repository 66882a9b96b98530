package app.domain;

/**
 * A time slot of the service, as the order data lists it: its id, whether it is only provisional
 * (a final slot with the same id replaces it), and whether it is paused (not offered for now).
 */
public final class Document implements entities.Document {
    public final String id;
    /**
     * When true, a final slot with the same id replaces this one.
     */
    public final boolean provisional;
    /**
     * Paused slots are not offered for now.
     */
    public final boolean paused;

    public Document(String id, boolean provisional, boolean paused) {
        this.id = id;
        this.provisional = provisional;
        this.paused = paused;
    }
}
