/*
 * Runnable that pads the confirm-order map around a laid-out view and then marks the details as
 * animated.
 */
package app.view;

import android.view.View;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;

public final class ConfirmOrderLayoutTask implements Runnable {

    public final PassengerConfirmOrderActivity activity;

    public final View view;

    @Override
    public final void run() {
        PassengerConfirmOrderActivity host = activity;
        View view = this.view;
        int padding = host.getResources().getDimensionPixelSize(R.dimen.size_L);
        // Top and bottom both get the view's height plus size_L; for a 300 px view and a 48 px
        // size_L that is 348 on each, with 48 at the sides.
        int bottom = view.getHeight() + padding;
        host.getMapFragment().setMapPadding(padding, bottom, padding, bottom);
        host.setHasAnimatedDetails(true);
    }

    public ConfirmOrderLayoutTask(View layoutView, PassengerConfirmOrderActivity passengerConfirmOrderActivity, View view) {
        this.activity = passengerConfirmOrderActivity;
        this.view = view;
    }
}
