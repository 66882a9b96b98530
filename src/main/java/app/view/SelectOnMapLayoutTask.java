/*
 * Runnable that pads the select-on-map map around a laid-out view and then disables interaction on
 * the activity.
 */
package app.view;

import android.view.View;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

public final class SelectOnMapLayoutTask implements Runnable {

    public final PassengerSelectOnMapActivity activity;

    public final View view;

    @Override
    public final void run() {
        PassengerSelectOnMapActivity host = activity;
        View view = this.view;
        int padding = host.getResources().getDimensionPixelSize(R.dimen.size_L);
        // The view's height plus size_L goes on both top and bottom; for a 300 px view and a 48 px
        // size_L that is 348 each.
        int bottom = view.getHeight() + padding;
        host.getMapFragment().setMapPadding(padding, bottom, padding, bottom);
        host.setInteractionDisabled(true);
    }

    public SelectOnMapLayoutTask(View layoutView, PassengerSelectOnMapActivity passengerSelectOnMapActivity, View view) {
        this.activity = passengerSelectOnMapActivity;
        this.view = view;
    }
}
