package yh;

/**
 * An event of the order screens, sent by a presenter to its view binder.
 */
public class OrderEvent extends events.Event {

    /**
     * Type and payload go to Event unchecked; any objects may be passed.
     */
    public OrderEvent(Object type, Object payload) {
        super(type, payload);
    }
}
