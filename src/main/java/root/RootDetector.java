package root;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

/**
 * The root check's shared parts: its logger and the states it stores.
 */
public final class RootDetector {
    public static final RootDetector INSTANCE = new RootDetector();
    public static final Logger logger = LoggerFactory.getLogger(RootDetector.class);

    private RootDetector() {
    }

    /** Stored result of the root check, by name; the order matters to its readers. */
    public enum RootedState {
        /**
         * Keep the constants in this order, since readers rely on it; stored values use the names.
         */
        ROOTED,
        NOT_ROOTED,
        UNKNOWN
    }
}
