package payment;

import java.util.Set;

import model.Money;
import model.PaymentMethod;

/**
 * The payment state of the order being made: the payment methods the user can pay with and the
 * price of the chosen service class.
 */
public class PaymentState {
    public final Set<PaymentMethod> methods;
    public final Money price;

    public PaymentState(Set<PaymentMethod> methods, Money price) {
        // The set is stored as given, so later changes the caller makes to it show here.
        this.methods = methods;
        this.price = price;
    }
}
