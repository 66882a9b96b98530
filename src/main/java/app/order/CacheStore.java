package app.order;

/**
 * The account's local cache, given to the graph's bindings by the account module.
 */
public interface CacheStore {
}
