package app.api;

/**
 * The order API's answer about one order; {@code order} is null when there is none.
 */
public class OrderResponse {
    public final Order order;

    /**
     * order may be null; callers must check before reading it.
     */
    public OrderResponse(Order order) {
        this.order = order;
    }
}
