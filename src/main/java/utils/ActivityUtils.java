package utils;

import android.app.Activity;

/**
 * Helpers that set up an activity's content.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Sets the layout as the activity's content.
     */
    public static void setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }
}
