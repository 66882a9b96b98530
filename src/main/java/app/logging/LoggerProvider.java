package app.logging;

import com.lanviren.core.log.Logger;

/**
 * Gives out the app's loggers (see LoggerFactory).
 */
public final class LoggerProvider {
    public static final LoggerProvider instance = new LoggerProvider();

    /**
     * The logger of the class; the tag is not used.
     */
    public Logger forClass(Class<?> clazz, Object tag) {
        // The tag is ignored, so every tag gives the same logger for a class.
        return LoggerFactory.getLogger(clazz);
    }
}
