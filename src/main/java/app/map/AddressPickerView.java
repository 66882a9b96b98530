package app.map;

import fc.UiFactory;

/**
 * The address picker's view binder as its presenter names it: the order map binder.
 */
public class AddressPickerView extends OrderMapEvents {
    public AddressPickerView(UiFactory factory) {
        // Adds nothing to OrderMapEvents; all behaviour is inherited.
        super(factory);
    }
}
