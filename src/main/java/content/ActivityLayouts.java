package content;

import android.app.Activity;

/**
 * Sets a screen's layout, as {@link utils.ActivityUtils#setLayout} does.
 */
public final class ActivityLayouts {
    private ActivityLayouts() {
    }

    public static void setLayout(Activity activity, int layoutId) {
        // Only forwards, so this and ContentLayout.set always set a layout the same way.
        utils.ActivityUtils.setLayout(activity, layoutId);
    }
}
