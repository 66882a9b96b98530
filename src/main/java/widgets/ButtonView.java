package widgets;

import android.app.Activity;
import android.view.View;

/**
 * A clickable view of a screen as a button: {@link views.ButtonView}.
 *
 * @param <T> the wrapped view's type
 */
public class ButtonView<T extends View> extends views.ButtonView<T> {
    /**
     * There is only the activity form; widget.ButtonView takes a parent view instead.
     */
    public ButtonView(Activity activity, int id) {
        super(activity, id);
    }
}
