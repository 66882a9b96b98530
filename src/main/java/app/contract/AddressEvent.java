package app.contract;

import app.address.AddressPicker;

/**
 * The user started editing an address: where from and the picker of that address.
 */
public final class AddressEvent {
    public final Object source;
    public final AddressPicker picker;

    /**
     * Both values are kept as given.
     */
    public AddressEvent(Object source, AddressPicker picker) {
        this.source = source;
        this.picker = picker;
    }
}
