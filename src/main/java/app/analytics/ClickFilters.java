package app.analytics;

import io.reactivex.functions.Predicate;

/**
 * Drops repeated clicks: a click passes unless it comes within the interval after the last click
 * that passed.
 */
public final class ClickFilters implements Predicate<Object> {
    public static final ClickFilters DEFAULT = new ClickFilters(500);

    public final long intervalMillis;
    /**
     * Half of Long.MIN_VALUE lets the first click pass without now - lastPassed overflowing.
     */
    private long lastPassed = Long.MIN_VALUE / 2;

    public ClickFilters(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public synchronized boolean test(Object click) {
        long now = android.os.SystemClock.uptimeMillis();
        // With 500 ms, a click 300 ms after the last passed one is dropped and one at 600 ms
        // passes; dropped clicks never restart the wait.
        if (now - lastPassed < intervalMillis) {
            return false;
        }
        lastPassed = now;
        return true;
    }
}
