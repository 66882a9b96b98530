package app.analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.PaymentMethod;

import io.reactivex.functions.Function;

/**
 * Reads service answers.
 */
public final class ResponseMappers {
    /**
     * The payment methods of a payment service's answer, which is a collection of them.
     */
    public static final Function<Object, List<PaymentMethod>> AMOUNTS = response -> {
        List<PaymentMethod> methods = new ArrayList<>();
        // Each element is cast to PaymentMethod; any other element, or an answer that is not a
        // collection, throws ClassCastException.
        for (Object method : (Collection<?>) response) {
            methods.add((PaymentMethod) method);
        }
        return methods;
    };

    private ResponseMappers() {
    }
}
