package domain;

import model.Address;

/**
 * Where a payment's trip starts and ends.
 */
public class PaymentLocation {
    public final Address primary;
    public final Address secondary;

    /**
     * Nothing is checked; both addresses are stored exactly as given.
     */
    public PaymentLocation(Address primary, Address secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
