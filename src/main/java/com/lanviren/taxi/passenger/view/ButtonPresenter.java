/*
 * Wraps a card view as a button for its presenter: the contract calls enable the card, show or
 * hide it, and route its taps to a runnable.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.view.View;

import contracts.ButtonContract;

/**
 * A card of a screen that acts as a button.
 */
public final class ButtonPresenter implements ButtonContract {
    public final View card;

    public ButtonPresenter(Activity activity, View card) {
        this.card = card;
    }

    @Override
    public void setEnabled(boolean enabled) {
        card.setEnabled(enabled);
    }

    @Override
    public void setClickAction(Runnable action) {
        // A null action removes the listener, so the card stops reacting to taps.
        card.setOnClickListener(action != null ? view -> action.run() : null);
    }

    @Override
    public void setVisible(boolean visible) {
        card.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
