package helpers;

import android.app.Activity;

/**
 * Sets a screen's layout, as {@link utils.ActivityUtils#setLayout} does.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * Delegates entirely to ActivityUtils.
     */
    public static void setLayout(Activity activity, int layoutId) {
        utils.ActivityUtils.setLayout(activity, layoutId);
    }
}
