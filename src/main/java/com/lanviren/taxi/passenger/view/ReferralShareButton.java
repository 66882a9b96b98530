/*
 * Wraps a referral card's share button, handing the card view and the button id to ButtonView.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import views.ButtonView;

/**
 * A referral card's share button.
 */
public final class ReferralShareButton extends ButtonView<View> {
    public ReferralShareButton(View view, int id) {
        super(view, id);
    }
}
