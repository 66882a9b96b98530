package actions;

/**
 * What the user did on the address picker screen. ADDRESS_VALUE_CHANGED carries the typed text,
 * SELECT_HINT the index, among the hints, of the row that was tapped.
 */
public class OrderMapAction extends bj.AddressPickerAction {
    /**
     * The action types, in the order the address picker presenter switches on.
     */
    public enum Type {
        /**
         * Keep this order: the address picker presenter switches on it.
         */
        EXIT,
        ADDRESS_VALUE_CHANGED,
        SELECT_POINT_ON_MAP,
        /**
         * The payload is the tapped row's index among the hints.
         */
        SELECT_HINT
    }

    public OrderMapAction(Object type, Object payload) {
        super(type, payload);
    }
}
