package app.timezone;

/**
 * The device's time zone.
 */
public final class TimeZones {

    /**
     * The device's time zone offset from UTC now, in milliseconds.
     */
    public static long currentOffset() {
        // Nothing is cached here; each call asks app.util.Clock again.
        return app.util.Clock.offset();
    }

    private TimeZones() {
    }
}
