package pricing;

import items.ItemChange;

/**
 * Works out the discount a coupon shows, in minor units.
 */
public final class DiscountCalculator {
    private DiscountCalculator() {
    }

    /**
     * The coupon's fixed amount, else the most a percentage coupon may take off, else null.
     */
    public static Long calculate(ItemChange item, Object config) {
        // A fixed amount wins over the amount under getDate(). config is not read.
        if (item.getAmount() != null) {
            return item.getAmount().longValue();
        }
        if (item.getDate() != null) {
            return item.getDate().amount;
        }
        // Neither amount is set.
        return null;
    }
}
