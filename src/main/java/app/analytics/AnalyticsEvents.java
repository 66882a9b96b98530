package app.analytics;

import app.connector.AnalyticsConnector;

import app.logging.Logging;

import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.plugins.RxJavaPlugins;

public class AnalyticsEvents {

    public final ConnectableFlowable<String> event;

    public final AnalyticsConnector connector;
    public AnalyticsConnector.Handle handle;
    public AnalyticsEvents(AnalyticsConnector analytics) {
        this.connector = analytics;
        AnalyticsSource analyticsSource = new AnalyticsSource();
        // The source is made hot and connected at once, so registration with the connector happens
        // here, not when the first subscriber arrives.
        this.event = RxJavaPlugins.e(new io.reactivex.internal.operators.flowable.c_2<>(analyticsSource, 3)).d();
        this.event.f();
    }

    public class AnalyticsSource implements io.reactivex.i_2<String> {

        @Override
        public void subscribe(io.reactivex.h_2<String> emitter) {
            Logging.debug("Subscribing to analytics events.");
            // The handle is kept so the registration stays reachable after subscribe returns.
            AnalyticsEvents.this.handle =
                    AnalyticsEvents.this.connector.register("fiam", new EmitterListener(emitter));
        }
    }

}
