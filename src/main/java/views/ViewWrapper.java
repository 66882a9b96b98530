package views;

import android.view.View;

/**
 * A view found in a parent, given to presenters as a part that shows or hides; subclasses may
 * show that otherwise.
 *
 * @param <T> the view's type
 */
public abstract class ViewWrapper<T extends View> extends ViewWidget<T> implements contracts.CollapseAnimatorView {
    /**
     * Finds the view by id under parent; a missing id leaves view null.
     */
    public ViewWrapper(View parent, int id) {
        super(parent, id);
    }
}
