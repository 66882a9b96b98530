package com.lanviren.taxi.passenger.view;

import android.app.Activity;

import com.lanviren.taxi.passenger.R;

/**
 * The pickup card of the order summary: shows the pickup's address in its text and reacts to
 * taps on the card.
 */
public final class LocationPresenter extends AddressCardPresenter {

    public LocationPresenter(Activity activity, int id) {
        // The card is found in the activity by id, and its text within the card.
        super(activity.findViewById(id), R.id.order_summary_pickup_text);
    }
}
