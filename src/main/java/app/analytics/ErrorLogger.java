/*
 * Supplies shared RxJava error callbacks. Each instance holds a kind code fixed at construction,
 * and accept sends the received Throwable to the matching log helper. Kinds 0 to 2 write an
 * Android warning tagged FIAM.Headless with the exception message. Kind 3 logs an error through
 * DeviceInfoUtils' logger, and kind 4 logs a warning through OrderTracking's logger. Any other
 * kind drops the value. The static block builds the six shared instances once, at class load.
 */
package app.analytics;

import android.util.Log;

import app.devicedata.DeviceInfoUtils;
import app.orders.OrderTracking;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger CACHE_READ_ERROR;
    public static final ErrorLogger CACHE_WRITE_ERROR;
    public static final ErrorLogger SERVICE_FETCH_ERROR;
    public static final ErrorLogger ROOT_CHECK_ERROR;
    public static final ErrorLogger GEOCODING_ERROR;
    public static final ErrorLogger IGNORE;
    /**
     * Selects the branch in accept. A value outside 0 to 4 makes the instance discard everything
     * it receives, as IGNORE does with 5.
     */
    public final int kind;
    
    private static void logCacheReadError(final Throwable e) {
        // Only the message is logged, not the stack trace. A null message is printed as the text
        // null by string concatenation.
        Log.w("FIAM.Headless", "Cache read error: " + e.getMessage());
    }
    
    private static void logCacheWriteError(final Throwable e) {
        Log.w("FIAM.Headless", "Cache write error: " + e.getMessage());
    }
    
    private static void logServiceFetchError(final Throwable e) {
        Log.w("FIAM.Headless", "Service fetch error: " + e.getMessage());
    }
    
    private static void logRootCheckError(final Throwable e) {
        DeviceInfoUtils.logger.error(e, "Error while check is rooted");
    }
    
    private static void logGeocodingError(final Throwable th) {
        OrderTracking.logger.warn(th, "Geocoding error on change order status.");
    }
    
    public ErrorLogger(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void accept(final Object o) {
        // The argument is cast to Throwable only in the logging branches. A non-Throwable value
        // raises ClassCastException there but passes silently through the default branch.
        switch (this.kind) {
            case 0:
                logCacheReadError((Throwable) o);
                return;
            case 1:
                logCacheWriteError((Throwable) o);
                return;
            case 2:
                logServiceFetchError((Throwable) o);
                return;
            case 3:
                logRootCheckError((Throwable) o);
                return;
            case 4:
                logGeocodingError((Throwable) o);
                return;
            default:
                return;
        }
    }
    
    static {
        CACHE_READ_ERROR = new ErrorLogger(0);
        CACHE_WRITE_ERROR = new ErrorLogger(1);
        SERVICE_FETCH_ERROR = new ErrorLogger(2);
        ROOT_CHECK_ERROR = new ErrorLogger(3);
        GEOCODING_ERROR = new ErrorLogger(4);
        IGNORE = new ErrorLogger(5);
    }
}
