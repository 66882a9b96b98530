package support;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

/**
 * The logger of the screens' helpers.
 */
public final class ViewLogger {
    public static final Logger logger = LoggerFactory.getLogger(ViewLogger.class);

    /**
     * Only the shared logger lives here, so the class has no instances.
     */
    private ViewLogger() {
    }
}
