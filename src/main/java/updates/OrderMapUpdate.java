package updates;

import events.Event;

/**
 * What the address picker presenter tells its screen: the address to show in the field, whether
 * the lookup is loading, and the addresses found for the typed text.
 */
public class OrderMapUpdate extends Event {
    /**
     * The update types, in the order the address picker's view binder switches on.
     */
    public enum Type {
        SET_ADDRESS_VALUE,
        SHOW_LOADING,
        SHOW_ADDRESSES
    }

    /**
     * The update's value: the same object as the payload.
     */
    public final Object value;

    public OrderMapUpdate(Type type, Object value) {
        super(type, value);
        // The value goes to the event and is also kept here, so both fields hold the same object.
        this.value = value;
    }
}
