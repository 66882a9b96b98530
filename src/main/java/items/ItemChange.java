package items;

import domain.CouponId;

import model.Money;

/**
 * A coupon of the user: its id, the id of the coupon it was issued from, its title, the discount
 * it gives (a percentage, or a fixed amount in minor units), and the most it may take off.
 */
public class ItemChange {
    /**
     * id is this coupon, while couponId is the coupon it was issued from.
     */
    public final CouponId id;
    public final CouponId couponId;
    public final String title;
    /**
     * Boxed Integer, so callers must allow for null.
     */
    public final Integer amount;
    public final double discount;
    /**
     * Read through getDate; null here means the coupon has no cap, as that getter's comment says.
     */
    public final Money date;

    public ItemChange(CouponId id, CouponId couponId, String title, Integer amount, double discount, Money date) {
        this.id = id;
        this.couponId = couponId;
        this.title = title;
        this.amount = amount;
        this.discount = discount;
        this.date = date;
    }

    public CouponId getId() {
        return id;
    }

    public CouponId getCouponId() {
        return couponId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getAmount() {
        return amount;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * The most the coupon may take off an order, or null without a limit.
     */
    public Money getDate() {
        return date;
    }
}
