package vh;

import app.model.PaymentMethod;

/**
 * The payment choice of the order being made: the method selected for it, or null before one is.
 */
public class PaymentState {
    /**
     * Null until a method is selected for the order.
     */
    public PaymentMethod selectedMethod;
}
