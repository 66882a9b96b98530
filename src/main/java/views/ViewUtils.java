package views;

import android.app.Activity;

/**
 * Prepares a screen's views: {@link #setupView} hides the empty-list placeholder as
 * {@link ui.ViewUtils#setupPlaceholder} does.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setupView(Activity activity, int placeholderId) {
        // Delegates to ui.ViewUtils with the same arguments.
        ui.ViewUtils.setupPlaceholder(activity, placeholderId);
    }
}
