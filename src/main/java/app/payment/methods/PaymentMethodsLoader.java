package app.payment.methods;

import app.data.DataRepository;
import app.payment.selection.PaymentSelection;

import common.Pair;

import io.reactivex.Observable;

import core.AppState;
import core.PickupRequest;

/**
 * Loads the payment selection of an order that the app state holds.
 */
public class PaymentMethodsLoader {
    public final DataRepository repository;

    public PaymentMethodsLoader(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * The order's payment selection each time the app state announces that the order changed.
     */
    public Observable<PaymentSelection> load(PickupRequest request) {
        // repository.source must be a Pair whose first is the AppState, or load throws
        // ClassCastException at once.
        AppState state = (AppState) ((Pair<?, ?>) repository.source).first;
        // Only announcements equal to this request pass; the cast fails the stream if one is not a
        // PaymentSelection.
        return state.ordersChanged.filter(request::equals).cast(PaymentSelection.class);
    }
}
