/*
 * Reacts to layout passes of a view by setting the sheet's peek height from the view's new height.
 */
package app.modal;

import android.view.View;

/**
 * Keeps a modal sheet's collapsed height at its content's height, below the status bar.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ModalBottomSheetActivity<?, ?, ?> activity;
    public final int statusBarHeight;

    public LayoutChangeListener(ModalBottomSheetActivity<?, ?, ?> activity, int statusBarHeight) {
        this.activity = activity;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = bottom - top;
        // Moves that keep the height leave the peek height alone.
        if (height != oldBottom - oldTop) {
            int available = activity.getModalRoot().getHeight() - statusBarHeight;
            // For example, with root 2000, status bar 80 and view 2500, the peek is 1920; with no
            // room above zero, the view's height is used.
            activity.getBottomSheetBehavior().setPeekHeight(available > 0 ? Math.min(height, available) : height);
        }
    }
}
