package app.payment;

import app.data.DataRepository;
import app.model.PaymentMethod;

import common.Pair;

import io.reactivex.Completable;

import core.AppState;
import core.PickupRequest;

/**
 * Sets how an order that the app state holds is paid.
 */
public class PaymentService {
    public final DataRepository repository;

    public PaymentService(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Sets the payment method of the order when subscribed, and puts the changed order in the app
     * state, which announces it.
     */
    public Completable setPaymentMethod(PickupRequest request, PaymentMethod method) {
        // Nothing happens until subscribed; each subscription sets the method and puts the order
        // again.
        return Completable.fromAction(() -> {
            // Changed in place before putOrder, so whoever hears the announcement sees the new
            // method. repository.source must be a Pair whose first is the AppState, or this throws
            // ClassCastException.
            request.paymentMethod = method;
            ((AppState) ((Pair<?, ?>) repository.source).first).putOrder(request);
        });
    }

    /**
     * The items (coupons) last saved for an order, or null before the first save.
     */
    public java.util.List<Object> savedItems;

    /**
     * Keeps the order's changed items when subscribed.
     */
    public Completable save(app.payment.methods.PaymentMethodsLoader loader, java.util.List<Object> items) {
        // Copies the items when subscribed, so later changes to the caller's list are not seen; a
        // null list throws.
        return Completable.fromAction(() -> savedItems = new java.util.ArrayList<>(items));
    }
}
