package repository;

import java.util.Optional;
import java.util.Set;

import io.reactivex.functions.BiFunction;

import model.PaymentMethod;

import payment.PaymentState;

/**
 * Functions the order summary's streams use.
 */
public final class RxFunctions {
    /**
     * Pairs the payment methods the user can pay with and the price of the chosen service class
     * into the order's payment state; empty while the price is not known.
     */
    public static final BiFunction<Set<PaymentMethod>, Optional<model.Money>, Optional<PaymentState>> PAIR =
            (methods, price) -> price.map(money -> new PaymentState(methods, money));

    /**
     * Never instantiated; PAIR is used as is.
     */
    private RxFunctions() {
    }
}
