/*
 * On each height change of the view it listens to, queues a task built from that view and the
 * summary activity through view.post.
 */
package listeners;

import android.view.View;

import app.view.OrderSummaryLayoutTask;

import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;

/**
 * Pads the order summary's map each time the laid-out view's size changes.
 */
public final class PickupLayoutListener implements View.OnLayoutChangeListener {
    public final PassengerOrderSummaryActivity activity;

    public PickupLayoutListener(PassengerOrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Width and position are ignored: top 0→10 with bottom 100→110 keeps the height at 100, so
        // nothing is posted.
        if (bottom - top != oldBottom - oldTop) {
            view.post(new OrderSummaryLayoutTask(view, view, activity));
        }
    }
}
