package logging;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import app.analytics.MetricsLogger;
import messages.InAppMessage;

/**
 * Sends a display metric of a message (a dismissal or a display error, by its type) once the
 * installation id is known.
 */
public final class DisplayEventTask implements OnSuccessListener<String> {
    public final MetricsLogger logger;
    public final InAppMessage message;
    /**
     * Holds either an error reason or a dismiss type, depending on which constructor made the
     * task.
     */
    public final Enum<?> event;

    public DisplayEventTask(MetricsLogger logger, InAppMessage message,
            FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason reason) {
        this.logger = logger;
        this.message = message;
        this.event = reason;
    }

    public DisplayEventTask(MetricsLogger logger, InAppMessage message,
            FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType) {
        this.logger = logger;
        this.message = message;
        this.event = dismissType;
    }

    /**
     * Sends only the constant's name, so renaming an error reason or dismiss type constant changes
     * the metric that is sent.
     */
    @Override
    public void onSuccess(String installationId) {
        logger.sendMetric(installationId, message, event.name());
    }
}
