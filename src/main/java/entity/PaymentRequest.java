package entity;

import model.Identifier;
import model.Money;
import model.PaymentMethod;

/**
 * A payment of a trip as it is sent to the backend: the trip, the method and the amount, and for a
 * card its id and security code.
 */
public class PaymentRequest {
    public final Long tripId;
    public final PaymentMethod method;
    public final Money amount;
    /**
     * The constructor leaves both card fields null; they are set afterwards for a card payment.
     */
    public Identifier cardId;
    public String cardCode;

    public PaymentRequest(Long tripId, PaymentMethod method, Money amount) {
        this.tripId = tripId;
        this.method = method;
        this.amount = amount;
    }
}
