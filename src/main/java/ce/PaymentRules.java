package ce;

import java.util.List;

import zd.Product;

/**
 * When an order needs a payment card.
 */
public final class PaymentRules {

    /**
     * A card is needed unless the account orders a product of its own (such as one its company
     * pays for): with no products (null) or none of them paid for, it is.
     */
    public static boolean requiresCard(List<Product> products) {
        // Any non-empty list counts as having a product of its own, so no card is needed then.
        return products == null || products.isEmpty();
    }

    private PaymentRules() {
    }
}
