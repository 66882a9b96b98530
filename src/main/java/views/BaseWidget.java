package views;

import android.app.Activity;
import android.view.View;

import widgets.Widget;

/**
 * A view of a screen, found by id, as a part that a presenter shows or hides; screens extend it
 * for parts made of several views.
 *
 * @param <T> the wrapped view's type
 */
public class BaseWidget<T extends View> extends ViewWidget<T> implements Widget {
    /**
     * Both constructors find the view by id, and a missing id leaves view null.
     */
    public BaseWidget(Activity activity, int id) {
        super(activity, id);
    }

    public BaseWidget(View parent, int id) {
        super(parent, id);
    }
}
