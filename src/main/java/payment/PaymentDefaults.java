package payment;

import api.DefaultOptions;

/**
 * Defaults of the payment part of a trip request.
 */
public final class PaymentDefaults {
    /** The options of a request without extras. */
    public static final DefaultOptions DEFAULT_OPTIONS = new DefaultOptions(true);

    /**
     * Holds only constants and is never instantiated.
     */
    private PaymentDefaults() {
    }
}
