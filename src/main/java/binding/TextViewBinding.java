/*
 * Wraps a TextView as a text line, keeps a typed reference to it and routes every value into its
 * text.
 */
package binding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * A text view of a screen as a text line.
 *
 * @param <T> the wrapped view's type
 */
public class TextViewBinding<T extends TextView> extends views.AddressLineView<T> implements presenter.AddressLinePresenter {
    public final T textView;

    public TextViewBinding(Activity activity, int id) {
        super(activity, id);
        this.textView = view;
    }

    public TextViewBinding(View parent, int id) {
        super(parent, id);
        this.textView = view;
    }

    public TextViewBinding(T view) {
        super(view);
        this.textView = view;
    }

    @Override
    public void setValue(String value) {
        textView.setText(value);
    }

    @Override
    public void setValue(Object value) {
        // A non-null value shows as its toString(), while null is passed through to setText
        // unchanged.
        setValue(value == null ? null : value.toString());
    }
}
