package com.lanviren.taxi.passenger.view;

import android.view.View;

import contract.ChevronContract;

/**
 * The chevron of an expandable fare row: it points down while the row is closed and up while it
 * is open, and a tap on the row's container is told to the click action.
 */
public final class ChevronPresenter implements ChevronContract<Boolean> {
    public final View container;
    public final View chevron;

    /**
     * The chevron is looked up in the row, but taps are taken on the container, which can be a
     * different view.
     */
    public ChevronPresenter(View container, View row, int chevronId) {
        this.container = container;
        this.chevron = row.findViewById(chevronId);
    }

    @Override
    public void setValue(Boolean expanded) {
        // Only true turns the chevron 180 degrees; false and null both leave it pointing down.
        chevron.setRotation(Boolean.TRUE.equals(expanded) ? 180f : 0f);
    }

    @Override
    public void setClickAction(Runnable action) {
        container.setOnClickListener(action != null ? v -> action.run() : null);
    }

    @Override
    public void setVisible(boolean visible) {
        // Hiding the chevron does not stop taps on the container.
        chevron.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
