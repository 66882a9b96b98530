package data;

import java.util.List;

/**
 * Asks the backend how the cards would bill a payment.
 */
public final class PaymentRequest {
    /**
     * The element type is left open here; null until set.
     */
    public List<?> cards;
}
