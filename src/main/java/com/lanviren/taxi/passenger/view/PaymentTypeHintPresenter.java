/*
 * Shows or hides a text view as the hint under the payment type, where the hint value decides both
 * the text and the visibility.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import contracts.HintContract;

/**
 * The hint under the payment type (such as a card to add first).
 */
public final class PaymentTypeHintPresenter implements HintContract {
    public final TextView view;

    public PaymentTypeHintPresenter(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }

    @Override
    public void setValue(Object hint) {
        // A null hint clears the text and hides the view; any other value shows its toString.
        view.setText(hint != null ? hint.toString() : null);
        view.setVisibility(hint != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
