/*
 * Runnable that pads the main screen's map above a laid-out view and then flags the map as ready.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

public final class MainLayoutTask implements Runnable {

    public final View view;

    public final PassengerMainActivity activity;

    @Override
    public final void run() {
        View target = view;
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // Views whose layout params carry no margins count a bottom margin of 0.
        int bottomMargin = marginParams == null ? 0 : marginParams.bottomMargin;
        int height = bottomMargin + target.getHeight();
        PassengerMainActivity host = activity;
        int padding = host.getResources().getDimensionPixelSize(R.dimen.size_L);
        // There is no top padding, and the bottom covers the view and its margin, so a 200 px view
        // with a 16 px margin gives 216.
        host.getMapFragment().setMapPadding(padding, 0, padding, height);
        host.isMapReady = true;
    }

    public MainLayoutTask(View view, View layoutView, PassengerMainActivity passengerMainActivity) {
        this.view = layoutView;
        this.activity = passengerMainActivity;
    }
}
