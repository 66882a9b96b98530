package widget;

import android.view.View;

/**
 * A button whose value is a text that the subclass shows in its own way; other values are shown
 * as a plain button shows them.
 *
 * @param <T> the wrapped view's type
 */
public class ButtonView<T extends View> extends views.ButtonView<T> {
    public ButtonView(View parent, int id) {
        super(parent, id);
    }

    public void setValue(String value) {
        // Subclasses override this to show text their own way; here it shows text as the base
        // does.
        super.setValue(value);
    }

    @Override
    public void setValue(Object value) {
        // Null counts as text, so a subclass's text handling also does the clearing.
        if (value == null || value instanceof String) {
            setValue((String) value);
        } else {
            super.setValue(value);
        }
    }
}
