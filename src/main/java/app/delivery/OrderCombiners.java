package app.delivery;

import java.util.ArrayList;
import java.util.Optional;
import java.util.Set;

import io.reactivex.functions.BiFunction;

import mapping.AvailabilityMapper;

import model.PaymentMethod;

import payment.PaymentState;

import results.AvailabilityResult;

/**
 * Combiners of the order summary's streams.
 */
public final class OrderCombiners {
    /**
     * The order's payment state and the chosen payment methods: when some chosen method is not
     * one the user can pay with, a mapper that marks the service classes unavailable for it.
     */
    public static final BiFunction<Optional<PaymentState>, Set<PaymentMethod>, AvailabilityResult> PAYMENT_STATE =
            (state, chosen) -> {
                // Copies chosen, so removing the payable methods leaves the caller's set intact.
                Set<PaymentMethod> missing = new java.util.HashSet<>(chosen);
                state.ifPresent(payment -> missing.removeAll(payment.methods));
                // No payment state, or every chosen method payable, gives no mapper; for example,
                // chosen cash and card with only card payable marks cash.
                Optional<AvailabilityMapper> mapper = state.isPresent() && !missing.isEmpty()
                        ? Optional.of(new AvailabilityMapper(missing))
                        : Optional.empty();
                // The second list always starts empty.
                return new AvailabilityResult(mapper, new ArrayList<>());
            };

    private OrderCombiners() {
    }
}
