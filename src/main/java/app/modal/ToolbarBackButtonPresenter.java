package app.modal;

import contract.BackButtonPresenter;

import framework.LayoutDirectional;

import uikit.ActivityView;

/**
 * A screen's back button: a click reports back to the screen's callback.
 */
public final class ToolbarBackButtonPresenter implements BackButtonPresenter, contracts.ActionBarPresenter {
    public final ActivityView button;
    public final LayoutDirectional.Callback<?> callback;

    public ToolbarBackButtonPresenter(ActivityView button, LayoutDirectional.Callback<?> callback) {
        this.button = button;
        this.callback = callback;
        // Sets up the default click (the callback's back) so the button works before any action is
        // set.
        setClickAction(null);
    }

    @Override
    public void setVisible(boolean visible) {
        button.setVisible(visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }

    @Override
    public void setValue(Object icon) {
        button.setValue(icon);
    }

    /**
     * Without an action of its own the button reports back to the callback, when there is one.
     */
    @Override
    public void setClickAction(Runnable action) {
        // A null action with no callback passes null on to the button.
        if (action == null && callback != null) {
            // Bound to this callback now; a later call with an action replaces it.
            button.setOnClickAction(callback::onBack);
        } else {
            button.setOnClickAction(action);
        }
    }
}
