package bottombar;

import android.view.View;

import app.bottombar.BottomBarItem;

import com.lanviren.taxi.passenger.widget.bottombar.BottomBarManager;

/**
 * Runs a bottom bar's action and dismisses the bar.
 */
public final class BottomBarActionListener implements View.OnClickListener {
    public final BottomBarManager manager;
    public final BottomBarItem<?> item;
    public final BottomBarManager.Action action;

    public BottomBarActionListener(BottomBarManager manager, BottomBarItem<?> item, BottomBarManager.Action action) {
        this.manager = manager;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The action runs before the dismiss; if it throws, the bar is not dismissed.
        action.fn.run();
        manager.queue.dismiss(item);
    }
}
