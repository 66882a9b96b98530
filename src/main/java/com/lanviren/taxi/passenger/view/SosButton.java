package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.view.View;

import views.ButtonView;

/**
 * The SOS button over the trip map.
 */
public class SosButton extends ButtonView<View> {
    /**
     * Looks the button up by id in the activity's layout.
     */
    public SosButton(Activity activity, int id) {
        super(activity, id);
    }
}
