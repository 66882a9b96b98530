package payment;

import state.StateHolder;

/**
 * Holds the latest state of a payment (its PaymentDetails).
 */
public class PaymentStateHolder implements StateHolder {
    /**
     * Public and unsynchronized; current() returns whatever was last assigned, null before that.
     */
    public Object state;

    @Override
    public Object current() {
        return state;
    }
}
