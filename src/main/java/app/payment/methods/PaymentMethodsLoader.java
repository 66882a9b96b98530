package app.payment.methods;

import app.data.DataRepository;
import app.payment.selection.PaymentSelection;

import io.reactivex.Observable;

import core.PickupRequest;

/**
 * Loads the payment selection of an order being made.
 */
public class PaymentMethodsLoader {
    public final DataRepository repository;

    public PaymentMethodsLoader(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * The order's payment selection, read when subscribed.
     */
    public Observable<PaymentSelection> load(PickupRequest request) {
        return Observable.fromCallable(() -> request);
    }
}
