package mappers;

import app.mapping2.PaymentState;

import io.reactivex.functions.Function;

/**
 * Binders of the payment screen's values: the fee, the list of ways to pay and the two
 * switches; each gives its widget from the screen.
 */
public final class ValueMappers {
    /**
     * Each is a method reference holding no state, so these constants can be shared across every
     * binding of the screen.
     */
    public static final Function<PaymentState, Object> FEE = PaymentState::fee;
    public static final Function<PaymentState, Object> SELECTION = PaymentState::selection;
    public static final Function<PaymentState, Object> TOGGLE = PaymentState::toggle;
    public static final Function<PaymentState, Object> BALANCE = PaymentState::balance;

    private ValueMappers() {
    }
}
