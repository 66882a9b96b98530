/*
 * Shows or hides a toolbar progress view, which it finds by id in the activity.
 */
package progress;

import android.app.Activity;
import android.view.View;

import contract.CollapseAnimatorView;

/**
 * The progress indicator in a screen's toolbar.
 */
public final class ToolbarProgress implements CollapseAnimatorView {
    public final View view;

    public ToolbarProgress(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden indicator takes up no room in the toolbar's
        // layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
