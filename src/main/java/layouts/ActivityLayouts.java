package layouts;

import android.app.Activity;

/**
 * Puts a screen's layout into its activity.
 */
public final class ActivityLayouts {

    private ActivityLayouts() {
    }

    /**
     * Sets the layout of a modal bottom-sheet screen; the layout holds the dimmed root
     * (layout_holder) and the sheet (modal_bottom_sheet) itself.
     */
    public static void setModalContent(Activity activity, int layoutId) {
        // The layout must hold layout_holder and modal_bottom_sheet; nothing here checks for them.
        activity.setContentView(layoutId);
    }

    /**
     * Sets the layout of a toolbar screen; the layout includes the toolbar itself.
     */
    public static void setToolbarContent(Activity activity, int layoutId) {
        // The same call as the modal one; only the given layout differs.
        activity.setContentView(layoutId);
    }
}
