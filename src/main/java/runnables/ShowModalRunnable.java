/*
 * When run, marks the activity's modal as shown and its modal state as active, then expands the
 * activity's bottom sheet to its full height and sets the dim alpha to 1, the full dim.
 */
package runnables;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.modal.ModalBottomSheetActivity;

/**
 * Slides a modal sheet in once it has been measured.
 */
public final class ShowModalRunnable implements Runnable {
    public final ModalBottomSheetActivity<?, ?, ?> activity;

    public ShowModalRunnable(ModalBottomSheetActivity<?, ?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isModalShown = true;
        activity.modalState.active = true;
        activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        activity.setDimAlpha(1f);
    }
}
