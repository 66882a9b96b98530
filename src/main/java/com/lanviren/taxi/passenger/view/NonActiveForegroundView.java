package com.lanviren.taxi.passenger.view;

import android.view.View;

import contract.CollapseAnimatorView;
import swipe.SwipeableHolder;

/**
 * The veil over a card row whose card is not active; it stays hidden while the row is swiped
 * aside.
 */
public final class NonActiveForegroundView implements CollapseAnimatorView {
    public final View foreground;
    public final SwipeableHolder holder;

    public NonActiveForegroundView(View view, SwipeableHolder holder, int id) {
        // The veil is looked up inside the row's view, by id.
        this.foreground = view.findViewById(id);
        this.holder = holder;
    }

    @Override
    public void setVisible(boolean visible) {
        // A swiped row never shows the veil. It only comes back when this is called again after
        // the swipe ends.
        foreground.setVisibility(visible && !holder.isSwiped() ? View.VISIBLE : View.GONE);
    }
}
