package ie;

import android.content.Context;

import app.wiring.LifecycleTracker;

/**
 * The app's lifecycle tracker, on the application context.
 */
public final class LifecycleTrackerImpl implements LifecycleTracker {
    /**
     * Whether lifecycle tracking is switched on.
     */
    public static boolean enabled = true;

    /**
     * enabled is static, so setting it switches every instance at once.
     */
    public final Context context;

    public LifecycleTrackerImpl(Context context) {
        this.context = context;
    }
}
