package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import contracts.AddressContract;

/**
 * The destination card of the order summary: shows the last stop's address and reacts to taps
 * (going back to the stops).
 */
public final class BackButtonPresenter implements AddressContract {
    public final View card;
    public final TextView text;

    public BackButtonPresenter(Activity activity, View card) {
        this.card = card;
        this.text = card.findViewById(R.id.order_summary_destination_text);
    }

    @Override
    public void setValue(Object value) {
        text.setText(value != null ? value.toString() : null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        card.setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        card.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setClickAction(Runnable action) {
        card.setOnClickListener(action != null ? view -> action.run() : null);
    }
}
