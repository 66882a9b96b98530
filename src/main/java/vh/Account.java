package vh;

import zd.Product;

/**
 * The signed-in account as the home screen sees it: its kind and the product it orders by
 * default, null when it has none.
 */
public class Account {
    public final AccountType type;
    /**
     * May be null, so readers must check it before ordering with it.
     */
    public final Product defaultProduct;

    public Account(AccountType type, Product defaultProduct) {
        this.type = type;
        this.defaultProduct = defaultProduct;
    }
}
