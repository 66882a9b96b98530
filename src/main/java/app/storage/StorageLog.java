package app.storage;

import app.logging.LoggerFactory;
import com.lanviren.core.log.Logger;

/**
 * The log of the storage and order data code.
 */
public final class StorageLog {
    /**
     * One logger, named after this class, is shared by the storage and order data code.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(StorageLog.class);

    private StorageLog() {
    }
}
