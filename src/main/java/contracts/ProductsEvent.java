package contracts;

import model.Money;
import model.PriceUnit;

import pricerange.PriceRange;

import events.Event;

/**
 * The presenter's event with the products to list (the payload is their list).
 */
public class ProductsEvent extends Event {
    /**
     * The payload is an untyped Object; listeners cast it back to the products list.
     */
    public ProductsEvent(Object type, Object payload) {
        super(type, payload);
    }

    /**
     * The price of the products: a "from" price and a range per unit, or else a fixed price.
     */
    public static class PriceState {
        /**
         * Price, range and unit go together; fixedPrice stands for the other case, a single price.
         */
        public final PriceRange price;
        public final PriceRange range;
        public final PriceUnit unit;
        public final Money fixedPrice;

        public PriceState(PriceRange price, PriceRange range, PriceUnit unit, Money fixedPrice) {
            this.price = price;
            this.range = range;
            this.unit = unit;
            this.fixedPrice = fixedPrice;
        }
    }
}
