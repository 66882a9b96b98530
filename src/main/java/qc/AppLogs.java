package qc;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

/**
 * The logger of the destination mappers.
 */
public final class AppLogs {
    /**
     * One shared logger, named after this class.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(AppLogs.class);

    /**
     * Private, so the class is never instantiated.
     */
    private AppLogs() {
    }
}
