package rxutil;

import app.delivery.TripPaymentPresenter;

import io.reactivex.functions.Function;

/**
 * Builds the payment of a billing option with the CVV the user typed.
 */
public final class PaymentEstimate implements Function<Object, PaymentEstimate.CardPayment> {
    public final TripPaymentPresenter presenter;
    public final String cvv;

    public PaymentEstimate(TripPaymentPresenter presenter, String cvv) {
        this.presenter = presenter;
        this.cvv = cvv;
    }

    @Override
    public CardPayment apply(Object billing) {
        // Every billing option passed in gets the CVV captured at construction, so a new CVV needs
        // a new mapper.
        return new CardPayment(billing, cvv);
    }

    /**
     * A billing option and the CVV to pay with it.
     */
    public static final class CardPayment {
        public final Object billing;
        public final String cvv;

        public CardPayment(Object billing, String cvv) {
            this.billing = billing;
            this.cvv = cvv;
        }
    }
}
