package orderutil;

import java.util.Set;

import model.PaymentMethod;

/**
 * Chooses the payment method for a new order among those the service class takes: a saved
 * card first, then the wallet, then cash; with paid options the wallet is not chosen, since
 * options are paid by card or cash.
 */
public class PaymentMethodChooser {
    public PaymentMethod choose(Set<PaymentMethod> methods, boolean hasPaidOptions) {
        // A card wins even when there are paid options.
        if (methods.contains(PaymentMethod.CREDIT_CARD)) {
            return PaymentMethod.CREDIT_CARD;
        }
        if (!hasPaidOptions && methods.contains(PaymentMethod.WALLET)) {
            return PaymentMethod.WALLET;
        }
        if (methods.contains(PaymentMethod.CASH)) {
            return PaymentMethod.CASH;
        }
        // When none of the three is offered, the set's first method is taken; an empty set throws
        // NoSuchElementException.
        return methods.iterator().next();
    }
}
