package com.lanviren.taxi.passenger.view;

import android.view.View;

import views.ButtonView;

/**
 * A trip card's call button; it shows only while there is someone to call.
 */
public final class TripCardCallButton extends ButtonView<View> {
    /**
     * Looks the button up by id under the card's view.
     */
    public TripCardCallButton(View parent, int id) {
        super(parent, id);
    }
}
