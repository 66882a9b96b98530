package analytics;

import android.util.Log;

import app.connector.AnalyticsConnector;

/**
 * The app's analytics: events are written to the log and go to the analytics host's connector,
 * where In-App Messaging hears them.
 */
public final class Analytics {
    /**
     * The analytics host's connector; the app's graph (core.CoreModules) sets it at start.
     */
    public static AnalyticsConnector connector;

    /**
     * Logs an event without parameters; the same as {@link #logEvent(String)}.
     */
    public static void logSimpleEvent(String name) {
        logEvent(name);
    }

    public static void logEvent(String name) {
        Log.i("Analytics", name);
        // connector must be set before the first event, else this throws NullPointerException.
        connector.logEvent("app", name, null);
    }

    /**
     * Logs that the user opened the screen.
     */
    public static void logScreen(String name) {
        // Only logged locally; screens never reach the connector.
        Log.i("Analytics", "screen " + name);
    }

    /**
     * The event's name: the name after the prefix when prefixed is true, else the name alone.
     */
    public static String event(String prefix, String name, boolean prefixed) {
        // Example: prefix "ride_" and name "start" with prefixed true give "ride_start".
        return prefixed ? prefix + name : name;
    }

    /**
     * Logs the event with its parameters.
     */
    public static void logEvent(String name, Object params) {
        Log.i("Analytics", name + " " + params);
        // The params reach the log only; the connector gets the name alone.
        connector.logEvent("app", name, null);
    }
}
