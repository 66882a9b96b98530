package app.booking;

import app.util.Clock;

/**
 * The clock that a pickup time is booked against: the time now, the time the booking started,
 * and the time zone the times are shown in (the device's).
 */
public class BookingClock {
    public final Clock clock;

    /**
     * When the booking started, in milliseconds since the epoch.
     */
    public final long initialTime;

    public BookingClock(Clock clock) {
        this.clock = clock;
        // Read once here, so initialTime stays fixed while currentTime moves on.
        this.initialTime = clock.now();
    }

    /**
     * The time now.
     */
    public long currentTime() {
        return clock.now();
    }

    /**
     * When the booking started.
     */
    public long initialTime() {
        return initialTime;
    }

    /**
     * The time that defaults are counted from: now.
     */
    public long referenceTime() {
        // Subclasses may count defaults from another time; here it is always now.
        return currentTime();
    }

    /**
     * The offset from UTC, in milliseconds, of the zone the times are shown in.
     */
    public long zoneOffset() {
        return Clock.offset();
    }

    /**
     * A hint naming the zone the times are shown in; none for the device's zone.
     */
    public String localTimeHint() {
        // Null means no hint is shown; LocationClock gives the zone's short name.
        return null;
    }
}
