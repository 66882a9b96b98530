package values;

import java.util.function.Predicate;

import model.PaymentMethod;

/**
 * Filters payment methods against the order's payment options: kind 1 keeps the methods that
 * must be added before they can be paid with (those the user cannot pay with yet), other kinds
 * the usable ones.
 */
public final class PaymentOptionFilter implements Predicate<PaymentMethod> {
    public final PaymentOptions options;
    public final int kind;

    public PaymentOptionFilter(PaymentOptions options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public boolean test(PaymentMethod method) {
        boolean usable = options.usable.contains(method);
        // Kind 1 never keeps cash, even when cash is not usable. Every other kind keeps exactly
        // the usable methods.
        return kind == 1 ? !usable && method != PaymentMethod.CASH : usable;
    }
}
