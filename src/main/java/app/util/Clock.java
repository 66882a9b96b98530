package app.util;

/**
 * The current time, in milliseconds since the epoch.
 */
public interface Clock {
    long now();
}
