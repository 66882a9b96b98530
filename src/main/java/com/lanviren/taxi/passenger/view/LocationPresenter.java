package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import contracts.AddressContract;

/**
 * The pickup card of the order summary: shows the pickup's address in its text and reacts to
 * taps on the card.
 */
public final class LocationPresenter implements AddressContract {
    public final View card;
    public final TextView text;

    public LocationPresenter(Activity activity, int id) {
        this.card = activity.findViewById(id);
        this.text = card.findViewById(R.id.order_summary_pickup_text);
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
