package checks;

import model.PaymentMethod;
import model.PaymentResult;

/**
 * Checks on a trip's payment.
 */
public final class PaymentChecks {
    private PaymentChecks() {
    }

    /**
     * The payment was made or tried by card in the app.
     */
    public static boolean isCardPayment(PaymentResult payment) {
        // A null payment counts as neither by card nor paid.
        return payment != null && payment.method == PaymentMethod.CREDIT_CARD;
    }

    /**
     * The payment went through.
     */
    public static boolean isPaid(PaymentResult payment) {
        // Any status other than PAID, or a null payment, gives false.
        return payment != null && payment.status == model.PaymentStatus.PAID;
    }
}
