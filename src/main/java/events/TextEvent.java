package events;

/**
 * A presenter's event whose payload is a text.
 */
public class TextEvent extends Event {
    /**
     * The type is left as Object so that any screen's enum can tag a text.
     */
    public TextEvent(Object type, String text) {
        super(type, text);
    }
}
