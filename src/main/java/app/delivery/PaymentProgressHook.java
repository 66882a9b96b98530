package app.delivery;

import io.reactivex.functions.Consumer;

/**
 * Gets the answer of a card payment: the trip's payment options are shown again for it.
 */
public final class PaymentProgressHook implements Consumer<Object> {
    public final TripPaymentPresenter presenter;

    public PaymentProgressHook(TripPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) {
        // The result itself is ignored; any answer reloads the options for the presenter's current
        // trip.
        presenter.updatePaymentOptions(presenter.trip);
    }
}
