package app.analytics;

import messages.InAppMessage;

/**
 * The callbacks of one shown in-app message: what the user did with it is reported through the
 * metrics logger.
 */
public class InAppDisplayCallbacks {
    public final MetricsLogger metricsLogger;
    public final InAppMessage message;

    /**
     * Bound to one message; what the user does with it is reported against that message's
     * campaign.
     */
    public InAppDisplayCallbacks(MetricsLogger metricsLogger, InAppMessage message) {
        this.metricsLogger = metricsLogger;
        this.message = message;
    }
}
