package app.order;

import app.model.Stop;

/**
 * The state of an order as far as its stop is concerned.
 */
public interface OrderState {
    /** The order's stop, or null when none is set. */
    Stop getStop();
}
