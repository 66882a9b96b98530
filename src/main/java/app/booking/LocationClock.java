package app.booking;

import java.util.TimeZone;

import app.util.Clock;

/**
 * A booking clock in the time zone of the pickup location, which may differ from the device's.
 */
public class LocationClock extends BookingClock {
    public final TimeZone zone;

    public LocationClock(Clock clock, TimeZone zone) {
        super(clock);
        this.zone = zone;
    }

    @Override
    public long zoneOffset() {
        // Offset at the current instant, so daylight saving time is counted.
        return zone.getOffset(currentTime());
    }

    /**
     * The pickup location's zone, by its short name.
     */
    @Override
    public String localTimeHint() {
        // Picks the daylight name when now falls in daylight time, else the standard name.
        return zone.getDisplayName(zone.inDaylightTime(new java.util.Date(currentTime())), TimeZone.SHORT);
    }
}
