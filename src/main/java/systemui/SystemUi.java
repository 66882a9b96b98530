package systemui;

import android.app.Activity;
import android.view.View;

/**
 * The system bars of a screen.
 */
public final class SystemUi {
    private SystemUi() {
    }

    /**
     * While a drawer is open the status bar shows over the drawer's light background, so its icons
     * turn dark; when it closes they turn back.
     */
    public static void applyDrawerState(Activity activity, boolean open) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (open) {
            // LIGHT_STATUS_BAR asks for dark icons; the other flags are read first and kept as
            // they are.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
