package orderutil;

import java.util.Set;

import model.PaymentMethod;

/**
 * The order utilities of the order summary: two values held together (a payment request's
 * tariffs and methods), and the choice of a new order's payment method (see PaymentMethodChooser).
 */
public class CreateOrderUtils {
    public final Object tariffs;
    public final Object methods;

    /**
     * An untyped pair, so readers must cast tariffs and methods back themselves.
     */
    public CreateOrderUtils(Object tariffs, Object methods) {
        this.tariffs = tariffs;
        this.methods = methods;
    }

    /**
     * Chooses the payment method for a new order among those given.
     */
    public PaymentMethod choosePaymentMethod(Set<PaymentMethod> methods, boolean hasPaidOptions) {
        // A new chooser is made on each call; its order of preference is card, then wallet, then
        // cash.
        return new PaymentMethodChooser().choose(methods, hasPaidOptions);
    }
}
