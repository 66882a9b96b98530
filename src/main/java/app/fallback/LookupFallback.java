package app.fallback;

import app.lookup.TimedLookupController;

import io.reactivex.functions.Function;

import java.util.Optional;

/**
 * The answer of a pickup-time lookup whose request failed: logged with its time and request, it
 * gives an empty Optional.
 */
public final class LookupFallback implements Function<Throwable, Optional> {
    public final TimedLookupController controller;
    public final String time;
    public final TimedLookupController.LookupRequest request;

    public LookupFallback(TimedLookupController controller, String time, TimedLookupController.LookupRequest request) {
        this.controller = controller;
        this.time = time;
        this.request = request;
    }

    @Override
    public Optional apply(Throwable error) {
        // Logs the request's code and time so a missing answer can be traced, then drops the
        // error.
        controller.logger.warn(error, "No pickup times for " + request.code + " at " + time);
        // An empty Optional lets the stream go on as if no times were found.
        return Optional.empty();
    }
}
