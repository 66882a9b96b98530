package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import views.AddressLineView;

/**
 * A referral card's code; the code's title above it shows only while there is a code, and the
 * title is found through the card's holder on first use.
 */
public final class ReferralCodeField extends AddressLineView<TextView> {
    public final PassengerPromosActivity.ReferralViewHolder holder;

    public ReferralCodeField(View view, PassengerPromosActivity.ReferralViewHolder holder, int id) {
        super(view, id);
        this.holder = holder;
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        // The title is found through the holder on first use and may be null; then only the code
        // changes.
        TextView title = (TextView) holder.codeTitle.getValue();
        if (title != null) {
            // A null or empty code hides the title.
            title.setVisibility(value == null || value.toString().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
