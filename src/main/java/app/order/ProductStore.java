package app.order;

/**
 * The account's store of products, given to the graph's bindings by the account module.
 */
public interface ProductStore {
}
