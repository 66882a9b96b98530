package views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import contract.AddressLinePresenter;

/**
 * A text view of a screen as a line of text; a null or empty value hides nothing, it clears the
 * text.
 *
 * @param <T> the wrapped view's type
 */
public class AddressLineView<T extends TextView> extends ViewWidget<T> implements AddressLinePresenter, contracts.AddressLinePresenter, widgets.TextWidget {
    public AddressLineView(Activity activity, int id) {
        super(activity, id);
    }

    public AddressLineView(View parent, int id) {
        super(parent, id);
    }

    public AddressLineView(T view) {
        super(view);
    }

    @Override
    public void setValue(Object value) {
        // Any non-null value is shown through toString. Null clears the text and leaves the view
        // visible.
        view.setText(value == null ? null : value.toString());
    }
}
