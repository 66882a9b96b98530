package app.logging;

import com.lanviren.core.log.Logger;

/**
 * Debug lines that are not worth a logger of their own.
 */
public final class Logging {
    /**
     * One logger shared by every caller, tagged with Logging rather than the caller.
     */
    public static final Logger logger = LoggerFactory.getLogger(Logging.class);

    private Logging() {
    }

    public static void debug(String msg) {
        logger.debug(msg);
    }
}
