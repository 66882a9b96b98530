package app.logging;

import com.lanviren.core.log.Logger;

/**
 * The logger of the order mappers.
 */
public final class OrderLog {
    /**
     * Entries are tagged with OrderLog, not with the mapper that writes them.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(OrderLog.class);

    private OrderLog() {
    }
}
