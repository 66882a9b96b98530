package dispatch;

/**
 * What the per-state graph's bindings read the order data from; the state's order data
 * provider (app.checkout.OrderDataSource) is one.
 */
public interface Dispatcher {
}
