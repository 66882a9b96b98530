package ui;

import android.app.Activity;

/**
 * Puts a screen's layout into its activity.
 */
public final class LayoutUtils {
    /**
     * No instances: only the static helper is called.
     */
    private LayoutUtils() {
    }

    /**
     * Sets the layout as the activity's content.
     */
    public static void setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }
}
