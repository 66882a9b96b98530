package views;

import android.app.Activity;
import android.view.View;

import contract.ButtonContract;

/**
 * A clickable view of a screen as a button.
 *
 * @param <T> the wrapped view's type
 */
public class ButtonView<T extends View> extends ViewWidget<T> implements ButtonContract, contracts.ButtonContract, widgets.ClickableWidget {
    public ButtonView(Activity activity, int id) {
        super(activity, id);
    }

    public ButtonView(View parent, int id) {
        super(parent, id);
    }

    public ButtonView(T view) {
        super(view);
    }

    @Override
    public void setValue(Object value) {
        // Shows a text or an icon, depending on the wrapped view; other values leave it unchanged.
        ViewWidget.show(view, value);
    }

    @Override
    public void setClickAction(Runnable action) {
        // A null action removes the click listener rather than installing one that does nothing.
        view.setOnClickListener(action == null ? null : v -> action.run());
    }
}
