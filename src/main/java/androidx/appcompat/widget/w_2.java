package androidx.appcompat.widget;

import java.util.Set;

import model.PaymentMethod;

/**
 * Two values held together ({@code n} and {@code o}), and the choice of a new order's payment
 * method (see orderutil.PaymentMethodChooser); the order summary names it so.
 */
public class w_2 {
    public final Object n;
    public final Object o;

    public w_2(Object n, Object o) {
        this.n = n;
        this.o = o;
    }

    /**
     * Chooses the payment method for a new order among those given.
     */
    public PaymentMethod v(Set<PaymentMethod> methods, boolean hasPaidOptions) {
        return new orderutil.PaymentMethodChooser().choose(methods, hasPaidOptions);
    }
}
