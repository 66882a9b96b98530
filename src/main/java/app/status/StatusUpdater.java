package app.status;

import com.lanviren.core.log.Logger;

/**
 * Sends status updates; failures go to its logger.
 */
public abstract class StatusUpdater {
    /**
     * This class never sets it; it stays null until something assigns it.
     */
    public Logger logger;
}
