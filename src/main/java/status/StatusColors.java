package status;

import model.PaymentResult;

import tripview.TripSource;

/**
 * The colours of a trip's payment status: green when paid, amber while the payment is processed,
 * red when it was rejected or is missing.
 */
public final class StatusColors {
    public static final int PAID = 0xFF2E7D32;
    public static final int PROCESSING = 0xFFF9A825;
    public static final int UNPAID = 0xFFC62828;
    public static final int NEUTRAL = 0xFF757575;

    private StatusColors() {
    }

    /**
     * The colour for the trip's payment; a trip without a payment is red when unpaidAsError is
     * true, grey otherwise.
     */
    public static int colorFor(TripSource source, Boolean unpaidAsError) {
        PaymentResult payment = source.trip().getPayment();
        if (payment == null) {
            // Boolean.TRUE.equals lets a null flag count as false, which gives grey.
            return Boolean.TRUE.equals(unpaidAsError) ? UNPAID : NEUTRAL;
        }
        switch (payment.status) {
            case PAID:
                return PAID;
            case PROCESSING:
                return PROCESSING;
            // Any status other than paid or processing is red.
            default:
                return UNPAID;
        }
    }
}
