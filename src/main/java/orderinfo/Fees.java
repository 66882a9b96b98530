package orderinfo;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

/**
 * Fees of an order's price; its logger is shared by the fee computations.
 */
public final class Fees {
    private Fees() {
    }

    /**
     * Created once, when the class loads, and shared by every caller.
     */
    public static final Logger logger = LoggerFactory.getLogger(Fees.class);
}
