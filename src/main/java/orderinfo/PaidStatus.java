package orderinfo;

import domain.OrderStatus;

import model.Money;

/**
 * The paid status shown on the order info screen.
 */
public final class PaidStatus {
    private PaidStatus() {
    }

    /**
     * The paid state (see {@link CostUtils}), the amount paid, what it was paid with and the
     * order's status.
     */
    public static final class Info {
        public final int paidState;
        public final Money paidAmount;
        public final String paymentInfo;
        public final OrderStatus status;

        /**
         * Values are stored as given. paidState should be one of the CostUtils constants, but
         * nothing here checks it.
         */
        public Info(int paidState, Money paidAmount, String paymentInfo, OrderStatus status) {
            this.paidState = paidState;
            this.paidAmount = paidAmount;
            this.paymentInfo = paymentInfo;
            this.status = status;
        }
    }
}
