package app.analytics;

import android.os.Bundle;

import com.google.firebase.inappmessaging.MetricsService;
import com.google.firebase.installations.FirebaseInstallationsApi;

import app.connector.AnalyticsConnector;
import messages.InAppMessage;

/**
 * Reports what happens to in-app messages: engagement metrics go to the messaging service under
 * the installation id, analytics events to the analytics connector, and the developer's listeners
 * are kept in the listener manager.
 */
public class MetricsLogger {
    public final FirebaseInstallationsApi installations;
    public final MetricsService metricsService;
    public final AnalyticsConnector analytics;
    public final ListenerManager listenerManager;

    public MetricsLogger(FirebaseInstallationsApi installations, MetricsService metricsService,
            AnalyticsConnector analytics, ListenerManager listenerManager) {
        this.installations = installations;
        this.metricsService = metricsService;
        this.analytics = analytics;
        this.listenerManager = listenerManager;
    }

    /**
     * Logs an analytics event for the message's campaign; an engagement event also sets the
     * campaign as the one the user last engaged with.
     */
    public void logEvent(InAppMessage message, String name, boolean engagement) {
        Bundle params = new Bundle();
        // _nmid and _nmn carry the campaign's id and name with every event.
        params.putString("_nmid", message.campaign.id);
        params.putString("_nmn", message.campaign.name);
        analytics.logEvent("fiam", name, params);
        // Only engagement events set _ln, to "fiam:" followed by the campaign id; campaign 42
        // gives "fiam:42".
        if (engagement) {
            analytics.setUserProperty("fiam", "_ln", "fiam:" + message.campaign.id);
        }
    }

    /** Sends an engagement metric of the message's campaign under the installation id. */
    public void sendMetric(String installationId, InAppMessage message, String event) {
        // Only the campaign's id is sent with the event, not the rest of the message.
        metricsService.send(installationId, message.campaign.id, event);
    }
}
