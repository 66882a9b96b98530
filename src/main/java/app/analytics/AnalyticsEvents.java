/*
 * Exposes analytics events from a connector as one shared stream of strings. The constructor wraps
 * AnalyticsSource in a buffering Flowable, publishes it and connects at once. As a result,
 * AnalyticsSource.subscribe runs during construction, registers an EmitterListener under "fiam"
 * and stores the returned handle. Later subscribers all share that single registration.
 */
package app.analytics;

import app.connector.AnalyticsConnector;

import app.logging.Logging;

import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class AnalyticsEvents {

    public final ConnectableFlowable<String> event;

    public final AnalyticsConnector connector;
    public AnalyticsConnector.Handle handle;
    public AnalyticsEvents(AnalyticsConnector analytics) {
        this.connector = analytics;
        AnalyticsSource analyticsSource = new AnalyticsSource();
        this.event = Flowable.create(analyticsSource, BackpressureStrategy.BUFFER).publish();
        this.event.connect();
    }

    public class AnalyticsSource implements FlowableOnSubscribe<String> {

        @Override
        public void subscribe(FlowableEmitter<String> emitter) {
            Logging.debug("Subscribing to analytics events.");
            AnalyticsEvents.this.handle =
                    AnalyticsEvents.this.connector.register("fiam", new EmitterListener(emitter));
        }
    }

}
