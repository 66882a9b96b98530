package app.analytics;

import com.google.android.gms.tasks.OnSuccessListener;

import messages.InAppMessage;

/**
 * Sends the click metric of a message once the installation id is known. Kind 0 is the click.
 */
public final class MetricsLoggerTask implements OnSuccessListener<String> {
    public final MetricsLogger logger;
    public final InAppMessage message;
    public final int kind;

    public MetricsLoggerTask(MetricsLogger logger, InAppMessage message, int kind) {
        this.logger = logger;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String installationId) {
        // Always sends CLICK_EVENT_TYPE, and only once the installation id was obtained.
        logger.sendMetric(installationId, message, "CLICK_EVENT_TYPE");
    }
}
