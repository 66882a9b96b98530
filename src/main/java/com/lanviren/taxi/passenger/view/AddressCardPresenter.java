package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import contracts.AddressContract;

/**
 * An address card of the order summary: shows an address in its text and reacts to taps on the
 * card.
 */
public abstract class AddressCardPresenter implements AddressContract {
    public final View card;
    public final TextView text;

    protected AddressCardPresenter(View card, int textId) {
        this.card = card;
        // The text is looked up inside the card, so textId must belong to a view within it.
        this.text = card.findViewById(textId);
    }

    @Override
    public void setValue(Object value) {
        // A null value clears the text instead of showing "null".
        text.setText(value != null ? value.toString() : null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        card.setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE, so a hidden card takes no space.
        card.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setClickAction(Runnable action) {
        // A null action removes the listener, so taps then do nothing.
        card.setOnClickListener(action != null ? view -> action.run() : null);
    }
}
