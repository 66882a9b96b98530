package proto;

import java.util.List;

/**
 * An order as the protocol carries it, with its items; {@code items} may be null.
 */
public final class Order {
    /**
     * May be null, so check it before iterating.
     */
    public final List<Item> items;

    public Order(List<Item> items) {
        this.items = items;
    }

    /** One item of an order. */
    public static final class Item {
        public final String id;

        public Item(String id) {
            this.id = id;
        }
    }
}
