package app.collections;

import java.util.Comparator;

import core.PickupRequest;

/**
 * The orders of the trip lists.
 */
public final class TripOrdering {
    private TripOrdering() {
    }

    /**
     * Type 2 (upcoming trips): the soonest first, by scheduled time or else creation time. Any
     * other type (past trips): the latest created first.
     */
    public static Comparator<PickupRequest> byType(int type) {
        if (type == 2) {
            // Unscheduled requests count from their creation time, so they sort among the
            // scheduled ones.
            return (a, b) -> Long.compare(startTime(a), startTime(b));
        }
        // b before a gives descending order: the latest created first.
        return (a, b) -> Long.compare(b.getCreatedTime(), a.getCreatedTime());
    }

    private static long startTime(PickupRequest request) {
        return request.isScheduled() ? request.getScheduledTime() : request.getCreatedTime();
    }
}
