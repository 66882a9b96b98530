package views;

import android.view.View;

import contract.CollapseAnimatorView;

/**
 * A view, found by id, that is shown or hidden.
 *
 * @param <T> the wrapped view's type
 */
public class CollapsibleView<T extends View> extends ViewWidget<T> implements CollapseAnimatorView {
    /**
     * Finds the view by id under parent; it is only shown or hidden.
     */
    public CollapsibleView(View parent, int id) {
        super(parent, id);
    }
}
