package storage;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

/**
 * Values the app keeps in its preferences across starts; logger takes the failures to read them.
 */
public final class PermanentStorageUtils {
    public static final Logger logger = LoggerFactory.getLogger(PermanentStorageUtils.class);

    /**
     * The class holds only the shared logger and has no instances.
     */
    private PermanentStorageUtils() {
    }
}
