package app.payment;

import app.data.DataRepository;
import app.model.PaymentMethod;

import io.reactivex.Completable;

import core.PickupRequest;

/**
 * Sets how an order being made is paid.
 */
public class PaymentService {
    public final DataRepository repository;

    public PaymentService(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Sets the payment method of the order when subscribed.
     */
    public Completable setPaymentMethod(PickupRequest request, PaymentMethod method) {
        return Completable.fromAction(() -> request.paymentMethod = method);
    }

    /**
     * The items (coupons) last saved for an order, or null before the first save.
     */
    public java.util.List<Object> savedItems;

    /**
     * Keeps the order's changed items when subscribed.
     */
    public Completable save(app.payment.methods.PaymentMethodsLoader loader, java.util.List<Object> items) {
        return Completable.fromAction(() -> savedItems = new java.util.ArrayList<>(items));
    }
}
