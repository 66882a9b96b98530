package app.orders;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

/**
 * Follows the status of the passenger's orders; its logger takes the warnings raised while a
 * status change is handled.
 */
public final class OrderTracking {
    /**
     * One logger for the whole class, named after OrderTracking.
     */
    public static final Logger logger = LoggerFactory.getLogger(OrderTracking.class);

    /**
     * No instances: only the static logger is used.
     */
    private OrderTracking() {
    }
}
