/*
 * AddressLineView for a referral card's share message text that, when shown or hidden, toggles the
 * whole referral_share_message_container instead of only the text view.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import app.view2.ViewUtilsKt;
import views.AddressLineView;

public final class ReferralShareMessageField extends AddressLineView<TextView> {
    public final View container;

    @Override
    public void setVisible(boolean visible) {
        // Does not call the base setVisible and acts on the container found in the constructor, so
        // the container and all of its children appear or disappear together.
        ViewUtilsKt.setVisible(this.container, visible);
    }

    public ReferralShareMessageField(View view, int id) {
        super(view, id);
        this.container = view.findViewById(R.id.referral_share_message_container);
    }
}
