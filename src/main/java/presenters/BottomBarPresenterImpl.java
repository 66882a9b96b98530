package presenters;

import android.app.Activity;

import app.devicedata.ConnectionStateMonitor;
import app.views.HasBottomBar;

import base.BaseApp;

import com.lanviren.taxi.passenger.R;

import contracts.Presenter;

import io.reactivex.disposables.Disposable;

/**
 * The presenter of a screen's bottom bars: the no-internet bar shows while the device is offline
 * (checked when the screen is made, then on each connectivity change) and clears when it is back.
 * The screen is made before its content is set, so the first check shows the bar once the
 * screen's window holds that content.
 */
public final class BottomBarPresenterImpl implements Presenter {
    public final Activity activity;
    public final HasBottomBar host;
    public final Disposable connection;

    public BottomBarPresenterImpl(Activity activity, HasBottomBar host) {
        this.activity = activity;
        this.host = host;
        // The application must be a BaseApp, or this cast throws ClassCastException.
        ConnectionStateMonitor monitor = ((BaseApp<?, ?>) activity.getApplication()).platform.connectionMonitor.get();
        if (!monitor.isConnected()) {
            // Posted to the decor view so the bar shows after the screen's content is set. Showing
            // it now would come before that content.
            activity.getWindow().getDecorView().post(this::show);
        }
        // The subject replays its starting value; only the changes after it count.
        this.connection = monitor.connectionState().skip(1).subscribe(connected -> {
                    // Coming back online clears whatever bottom bar the host shows.
                    if (connected) {
                        host.clearBottomBar();
                    } else {
                        show();
                    }
                });
    }

    private void show() {
        host.showNoInternetBottomBar(activity.getString(R.string.no_internet_connection), null, null, null);
    }

    @Override
    public void release() {
        // Ends the connectivity subscription, whose callback holds the host and the activity. It
        // must be called when the screen goes.
        connection.dispose();
    }
}
