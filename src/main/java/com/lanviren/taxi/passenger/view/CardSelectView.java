package com.lanviren.taxi.passenger.view;

import android.view.View;

import contract.CollapseAnimatorView;
import swipe.SwipeableHolder;

/**
 * The tick of a card row that shows the card is the selected one; it stays hidden while the row
 * is swiped aside.
 */
public final class CardSelectView implements CollapseAnimatorView {
    public final View tick;
    public final SwipeableHolder holder;

    public CardSelectView(View view, SwipeableHolder holder) {
        // The tick is looked up inside the row's view.
        this.tick = view.findViewById(com.lanviren.taxi.passenger.R.id.card_tick_selected);
        this.holder = holder;
    }

    @Override
    public void setVisible(boolean visible) {
        // A swiped row never shows the tick. The swipe state is read only here, so the tick only
        // comes back when this is called again after the swipe ends.
        tick.setVisibility(visible && !holder.isSwiped() ? View.VISIBLE : View.GONE);
    }
}
