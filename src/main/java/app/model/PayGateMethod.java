package app.model;

/**
 * A payment method through the PayGate gateway, with the gateway's state of it.
 */
public class PayGateMethod extends PaymentMethod {
    /**
     * These flags can change and are not part of equals or hashCode, so changing them does not
     * change how the method compares or hashes.
     */
    public boolean enabled;
    public boolean busy;
    public boolean selected;
    public boolean visible;
    public boolean empty;
    public boolean dirty;
    public boolean finished;

    public PayGateMethod(String id) {
        // The provider is always PAY_GATE here.
        super(id, PaymentProvider.PAY_GATE);
    }
}
