package content;

import android.app.Activity;

/**
 * Sets a screen's layout, as {@link utils.ActivityUtils#setLayout} does.
 */
public final class ContentLayout {
    private ContentLayout() {
    }

    public static void set(Activity activity, int layoutId) {
        // The same call as ActivityLayouts.setLayout; keep the two in step.
        utils.ActivityUtils.setLayout(activity, layoutId);
    }
}
