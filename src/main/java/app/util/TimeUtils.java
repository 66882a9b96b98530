package app.util;

/**
 * Moves times between time zones.
 */
public final class TimeUtils {

    /**
     * The time that shows in the device's current zone the wall-clock time that {@code time}
     * showed in the zone with the offset {@code zoneOffset} (milliseconds from UTC).
     */
    public static long toZone(long time, long zoneOffset) {
        // zoneOffset is in milliseconds; UTC+3 is 10800000.
        return ce.TimeZones.shift(time, zoneOffset);
    }

    private TimeUtils() {
    }
}
