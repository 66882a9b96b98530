/*
 * Runnable that pads the order-summary map around a laid-out view and then flags the map as ready.
 */
package app.view;

import android.view.View;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;

public final class OrderSummaryLayoutTask implements Runnable {

    public final View view;

    public final PassengerOrderSummaryActivity activity;

    @Override
    public final void run() {
        View target = view;
        int height = target.getHeight();
        PassengerOrderSummaryActivity host = activity;
        int padding = host.getResources().getDimensionPixelSize(R.dimen.size_L);
        // Here the bottom edge is the view's height alone, with no size_L or margin added, while
        // the top and sides get size_L.
        host.getMapFragment().setMapPadding(padding, padding, padding, height);
        host.isMapReady = true;
    }

    public OrderSummaryLayoutTask(View view, View layoutView, PassengerOrderSummaryActivity passengerOrderSummaryActivity) {
        this.view = layoutView;
        this.activity = passengerOrderSummaryActivity;
    }
}
