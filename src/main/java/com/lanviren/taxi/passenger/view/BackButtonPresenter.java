package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.passenger.R;

/**
 * The destination card of the order summary: shows the last stop's address and reacts to taps
 * (going back to the stops).
 */
public final class BackButtonPresenter extends AddressCardPresenter {

    /**
     * The activity is not used; the text is looked up within the given card.
     */
    public BackButtonPresenter(Activity activity, View card) {
        super(card, R.id.order_summary_destination_text);
    }
}
