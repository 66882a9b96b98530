package domain;

import model.Address;

/**
 * The details of a payment: the trip's ends.
 */
public class PaymentDetails extends PaymentLocation {
    /**
     * Primary is where the trip starts and secondary where it ends, as in PaymentLocation.
     */
    public PaymentDetails(Address primary, Address secondary) {
        super(primary, secondary);
    }
}
