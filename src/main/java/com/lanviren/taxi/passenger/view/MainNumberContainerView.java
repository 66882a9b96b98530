package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import views.ButtonView;

/**
 * The SOS screen's main-number row as one button: a tap anywhere on the row counts, and the
 * number is shown in the row's text.
 */
public class MainNumberContainerView extends ButtonView<View> {
    public MainNumberContainerView(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setValue(Object value) {
        // Looked up inside the row on each call. A null value clears the number.
        TextView number = view.findViewById(R.id.emergency_main_number_text);
        number.setText(value == null ? null : value.toString());
    }
}
