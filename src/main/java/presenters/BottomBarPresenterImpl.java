package presenters;

import android.app.Activity;

import app.views.HasBottomBar;

import contracts.Presenter;

/**
 * The presenter of a screen's bottom bars.
 */
public final class BottomBarPresenterImpl implements Presenter {
    public final Activity activity;
    public final HasBottomBar host;

    public BottomBarPresenterImpl(Activity activity, HasBottomBar host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void release() {
    }
}
