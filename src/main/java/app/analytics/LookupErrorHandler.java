package app.analytics;

import app.lookup.TimedLookupController;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Ends a failed pickup-time lookup with the empty result, after logging the error.
 */
public final class LookupErrorHandler implements Function<Throwable, ObservableSource> {
    public final TimedLookupController controller;

    public LookupErrorHandler(TimedLookupController controller) {
        this.controller = controller;
    }

    @Override
    public ObservableSource apply(Throwable error) {
        // Logs first, then marks the error state; the returned empty result takes the place of the
        // error downstream.
        controller.logger.error(error, "Pickup time lookup failed");
        controller.setState("STATE_ERROR");
        return controller.emptyResult();
    }
}
