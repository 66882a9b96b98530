package entity;

import model.Money;

/**
 * A price of one service part as the backend sends it: its kind, key and amount.
 */
public class PriceItem {
    /**
     * Whether the amount is estimated, estimated then fixed, or fixed.
     */
    public final PriceType priceType;
    public final String key;
    public final Money value;

    public PriceItem(PriceType priceType, String key, Money value) {
        this.priceType = priceType;
        this.key = key;
        this.value = value;
    }
}
