package app.booking;

import java.util.concurrent.TimeUnit;

/**
 * The times that a pickup can be booked for: from {@link #minOffset} after now to
 * {@link #maxOffset} after now, on the five-minute steps of {@link #round}.
 */
public final class TimeLimits {
    /**
     * The step of the times that can be picked.
     */
    public static final long STEP = TimeUnit.MINUTES.toMillis(5);

    /**
     * How far ahead a pickup can be booked at most.
     */
    public static final long maxOffset = TimeUnit.DAYS.toMillis(7);

    public final BookingClock clock;

    /**
     * How far ahead a pickup must be booked at least.
     */
    public final long minOffset = TimeUnit.MINUTES.toMillis(5);

    public TimeLimits(BookingClock clock) {
        this.clock = clock;
    }

    /**
     * Rounds the time up to the next step.
     */
    public static long round(long time) {
        // floorMod keeps rest non-negative, also for times before the epoch.
        long rest = Math.floorMod(time, STEP);
        // With the 300000 ms step, 600001 rounds up to 900000, and 600000 stays 600000.
        return rest == 0 ? time : time - rest + STEP;
    }

    /**
     * Whether the time is on a step between the earliest and the latest time that can be booked
     * now.
     */
    public boolean isValid(long time) {
        long now = clock.currentTime();
        // The bounds are rounded up too, so the earliest time is the first step at least minOffset
        // after now.
        return time == round(time) && time >= round(now + minOffset) && time <= round(now + maxOffset);
    }
}
