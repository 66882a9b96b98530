package com.lanviren.taxi.passenger.view;

import android.view.View;

import views.ButtonView;

/**
 * A tip chip as the user taps it; the chip of the tip that is set shows selected.
 */
public class TipButtonView extends ButtonView<View> {
    public TipButtonView(View view) {
        super(view);
    }

    @Override
    public void setValue(Object selected) {
        // Only Boolean.TRUE selects the chip; null or any other value unselects it.
        view.setSelected(Boolean.TRUE.equals(selected));
    }
}
