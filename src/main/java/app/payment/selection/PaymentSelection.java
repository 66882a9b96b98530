package app.payment.selection;

import app.model.PaymentMethod;

/**
 * Something that has a chosen payment method, such as an order being made.
 */
public interface PaymentSelection {
    /**
     * PaymentMethodsLoader casts changed orders to this type before this is read.
     */
    PaymentMethod getPaymentMethod();
}
