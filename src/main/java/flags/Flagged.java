package flags;

/**
 * An item that is either active or not.
 */
public class Flagged {
    /**
     * Set once in the constructor; subclasses cannot reassign it.
     */
    public final boolean active;

    public Flagged(boolean active) {
        this.active = active;
    }
}
