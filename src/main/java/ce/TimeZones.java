package ce;

/**
 * Moves times between time zones.
 */
public final class TimeZones {

    /**
     * The time that shows the same wall-clock time in the device's current zone as {@code time}
     * showed in the zone with the offset {@code oldOffset}.
     */
    public static long shift(long time, long oldOffset) {
        // Example: with oldOffset three hours and the current offset one hour, the result is time
        // plus two hours.
        return time + oldOffset - app.util.Clock.offset();
    }

    private TimeZones() {
    }
}
