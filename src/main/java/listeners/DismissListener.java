/*
 * Keeps the given sheet activity and, on each click of the view it is set on, closes that activity
 * with the fade exit animation.
 */
package listeners;

import android.view.View;

import app.modal.ModalBottomSheetActivity;

import framework.Navigator;

/**
 * A tap outside a modal sheet closes the screen.
 */
public final class DismissListener implements View.OnClickListener {
    public final ModalBottomSheetActivity<?, ?, ?> activity;

    public DismissListener(ModalBottomSheetActivity<?, ?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close(Navigator.ExitAnim.FADE);
    }
}
