package util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Helpers for a screen's window.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Draws the status bar's icons dark (for a light area under them) or light.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light-status-bar flag exists only from API 23; older versions leave the icons as
        // they are.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags first so only this one bit changes and every other flag stays
        // set.
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
