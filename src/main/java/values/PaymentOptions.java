package values;

import java.util.List;
import java.util.Set;

import model.PaymentMethod;

/**
 * The payment methods offered for the order, and those the user can pay with now.
 */
public class PaymentOptions {
    public List<PaymentMethod> methods;
    /**
     * Membership in usable alone decides the filters; methods can be reassigned, usable cannot.
     */
    public final Set<PaymentMethod> usable;

    public PaymentOptions(List<PaymentMethod> methods, Set<PaymentMethod> usable) {
        this.methods = methods;
        this.usable = usable;
    }
}
