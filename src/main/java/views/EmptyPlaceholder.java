package views;

import android.app.Activity;
import android.view.View;

import contract.CollapseAnimatorView;

/**
 * The view a screen shows in place of an empty list.
 *
 * @param <T> the wrapped view's type
 */
public class EmptyPlaceholder<T extends View> extends ViewWidget<T> implements CollapseAnimatorView {
    /**
     * Finds the placeholder by id among the activity's views.
     */
    public EmptyPlaceholder(Activity activity, int id) {
        super(activity, id);
    }
}
