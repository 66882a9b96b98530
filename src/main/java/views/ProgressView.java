package views;

import android.app.Activity;
import android.view.View;

import contract.CollapseAnimatorView;

/**
 * A part of a screen that shows or hides, such as a progress indicator or a placeholder.
 *
 * @param <T> the wrapped view's type
 */
public class ProgressView<T extends View> extends ViewWidget<T> implements CollapseAnimatorView {
    /**
     * The view is found in an activity, found in a parent view, or given already found.
     */
    public ProgressView(Activity activity, int id) {
        super(activity, id);
    }

    public ProgressView(View parent, int id) {
        super(parent, id);
    }

    public ProgressView(T view) {
        super(view);
    }
}
