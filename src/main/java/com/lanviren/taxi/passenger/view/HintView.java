package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import views.AddressLineView;

/**
 * The hint at the end of a trip operation row: it shows only while it has a text.
 */
public class HintView extends AddressLineView<TextView> {
    public HintView(View parent, int id) {
        super(parent, id);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        // Null or empty text hides the hint. GONE means the row keeps no space for it.
        view.setVisibility(value == null || value.toString().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
