package app.combine;

import app.lookup.TimedLookupController;

import common.Pair;

import io.reactivex.functions.BiFunction;

/**
 * Builds a pickup-time lookup request from the chosen time and the chosen point (code, id).
 */
public final class LookupRequestCombiner implements BiFunction<Long, Pair<String, Long>, TimedLookupController.LookupRequest> {
    /**
     * Holds no state, so one shared instance serves every combination.
     */
    public static final LookupRequestCombiner INSTANCE = new LookupRequestCombiner();

    private LookupRequestCombiner() {
    }

    @Override
    public TimedLookupController.LookupRequest apply(Long timestamp, Pair<String, Long> point) {
        return new TimedLookupController.LookupRequest(timestamp, point);
    }
}
