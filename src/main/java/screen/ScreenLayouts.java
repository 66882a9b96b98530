package screen;

import android.app.Activity;

/**
 * Puts a screen's layout into its activity.
 */
public final class ScreenLayouts {
    private ScreenLayouts() {
    }

    /**
     * Sets the layout as the activity's content.
     */
    public static void setLayout(Activity activity, int layoutId) {
        // Views can only be looked up after the content is set, so call this first.
        activity.setContentView(layoutId);
    }
}
