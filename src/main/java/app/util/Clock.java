package app.util;

/**
 * The current time, in milliseconds since the epoch.
 */
public interface Clock {
    long now();

    /**
     * The device's time zone offset from UTC now, in milliseconds.
     */
    static long offset() {
        // This counts daylight saving in effect at this moment, so the value varies with the
        // season.
        return java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}
