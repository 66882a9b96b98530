package api;

import io.reactivex.Single;

import entity.PaymentRequest;

/**
 * The backend calls the app state makes for its screens.
 */
public interface ApiService {
    /** Pays (part of) a trip; the answer is the payment's status. */
    Single<Object> pay(PaymentRequest request);
}
