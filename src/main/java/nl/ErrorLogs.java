package nl;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

/**
 * The logger of the vehicle checks.
 */
public final class ErrorLogs {
    public static final Logger LOGGER = LoggerFactory.getLogger(ErrorLogs.class);

    /**
     * This class only holds the shared logger, so it is never instantiated.
     */
    private ErrorLogs() {
    }
}
