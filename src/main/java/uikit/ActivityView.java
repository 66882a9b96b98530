/*
 * Wraps one Android view, found by id in an activity or a parent view, so presenters drive it
 * through the button and image contracts: visibility, enabled state, a shown value and a click
 * action. Both id constructors pass the found view to the plain view constructor.
 */
package uikit;

import android.app.Activity;
import android.view.View;

import contract.ButtonContract;

/**
 * A clickable view of a screen, found by id.
 */
public class ActivityView implements ButtonContract, contract.ImageContract {
    public final View view;

    public ActivityView(Activity parent, int id) {
        this(parent.findViewById(id));
    }

    public ActivityView(View parent, int id) {
        this(parent.findViewById(id));
    }

    public ActivityView(View view) {
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
        // Hidden means GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setValue(Object value) {
        views.ViewWidget.show(view, value);
    }

    @Override
    public void setClickAction(Runnable action) {
        setOnClickAction(action);
    }

    public void setOnClickAction(Runnable action) {
        // A null action removes the click listener instead of installing one that does nothing.
        view.setOnClickListener(action == null ? null : v -> action.run());
    }
}
