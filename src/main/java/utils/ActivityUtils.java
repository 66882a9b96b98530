package utils;

import android.app.Activity;

/**
 * Helpers that set up an activity's content.
 */
public final class ActivityUtils {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private ActivityUtils() {
    }

    /**
     * Sets the layout as the activity's content.
     */
    public static void setContentView(Activity activity, int layoutId) {
        // All three setters call Activity.setContentView the same way with the id as given.
        activity.setContentView(layoutId);
    }

    /**
     * The same as {@link #setContentView}.
     */
    public static void setLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Sets a bottom sheet's layout (its layout_holder with the modal_bottom_sheet) as the
     * activity's content.
     */
    public static void setModalLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }
}
