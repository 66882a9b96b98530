package uikit;

import android.view.View;
import android.widget.TextView;

import contract.LoadState;

import views.ViewWidget;

/**
 * A text view, found by id, whose text is shown in the style the presenter sets; subclasses say
 * how each style looks in {@link #showStatus}.
 *
 * @param <T> the wrapped view's type
 */
public abstract class StatusTextView<T extends TextView> extends ViewWidget<T> implements LoadState {
    public StatusTextView(View parent, int id) {
        super(parent, id);
    }

    @Override
    public void setValue(Object value) {
        // A null value clears the text; any other value shows its toString(), so 42 shows "42".
        view.setText(value == null ? null : value.toString());
    }

    @Override
    public void setStyle(Style style) {
        // The presenter's style goes straight to the subclass, which decides how it looks.
        showStatus(style);
    }

    public abstract void showStatus(LoadState.Style style);
}
