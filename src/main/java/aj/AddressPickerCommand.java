package aj;

import updates.OrderMapUpdate;

/**
 * An update for the address picker's screen, as its presenter names it; the screen reads it as
 * the {@link OrderMapUpdate} of the same type.
 */
public class AddressPickerCommand extends OrderMapUpdate {
    /**
     * The update types, named as the presenter names them.
     */
    public enum Type {
        /**
         * OrderMapUpdate.Type must keep a constant of this very name.
         */
        SET_ADDRESS_VALUE
    }

    public AddressPickerCommand(Type type, Object value) {
        // valueOf throws IllegalArgumentException if OrderMapUpdate.Type has no constant of that
        // name.
        super(OrderMapUpdate.Type.valueOf(type.name()), value);
    }
}
