package protocol;

/**
 * A realtime message; its id tells what kind of message it is.
 */
public interface Message {
    /**
     * The id alone tells the kind, so each kind needs its own id.
     */
    int getId();
}
