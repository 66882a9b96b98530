package analytics;

import android.util.Log;

/**
 * The app's analytics: events are written to the log.
 */
public final class Analytics {
    public void logEvent(String name) {
        Log.i("Analytics", name);
    }
}
