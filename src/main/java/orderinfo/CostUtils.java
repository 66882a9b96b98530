package orderinfo;

import core.PickupRequest;

import model.Money;

/**
 * How much of an order's cost is paid.
 */
public final class CostUtils {
    public static final int UNPAID = 0;
    public static final int PARTLY_PAID = 1;
    public static final int PAID = 2;

    private CostUtils() {
    }

    /**
     * {@link #UNPAID}, {@link #PARTLY_PAID} or {@link #PAID}: the paid amount against the final
     * cost, or, when useEstimate is true and there is no final cost yet, against the estimate.
     */
    public static int getPaidState(PickupRequest order, Boolean useEstimate) {
        Money paid = order.getPaidAmount();
        Money cost = order.getFinalCost();
        // The estimate is used only when asked for; a null useEstimate counts as false.
        if (cost == null && Boolean.TRUE.equals(useEstimate)) {
            cost = order.getEstimatedCost();
        }
        // An amount that is missing, zero or negative counts as unpaid, even when there is no
        // cost.
        if (paid == null || paid.amount == null || paid.amount <= 0L) {
            return UNPAID;
        }
        // With no known cost, any positive payment counts as paid. Currencies are not compared, so
        // 500 paid against a cost of 300 is PAID.
        if (cost == null || cost.amount == null || paid.amount >= cost.amount) {
            return PAID;
        }
        return PARTLY_PAID;
    }
}
