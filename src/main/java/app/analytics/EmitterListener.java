package app.analytics;

import app.connector.AnalyticsConnector;

import io.reactivex.FlowableEmitter;

/**
 * Passes each analytics event name the connector reports on to the events stream of
 * AnalyticsEvents.
 */
public final class EmitterListener implements AnalyticsConnector.Listener {
    public final FlowableEmitter<String> emitter;

    public EmitterListener(FlowableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onEvent(String name) {
        // Passes each name on as is, on the thread the connector calls from.
        emitter.onNext(name);
    }
}
