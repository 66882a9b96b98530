/*
 * Shows the saved cards in a recycler list built from ChoiceRow rows. The presenter reaches the
 * list through getCardList and fills it, and the binder draws each card's title and tick and fades
 * the cards that cannot be used.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.lanviren.taxi.passenger.R;

import aj.CardSelectionCommand;

import app.modal.ToolbarActivity;

import core.AppComponent;
import core.AppState;

import framework.LayoutDirectional;

import hk.CardPickerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import recycler.RecyclerListView;

import ui.ItemListView;

/**
 * Card picker for an order: the saved cards, the chosen one ticked and those the order cannot be
 * paid with dimmed.
 */
public final class PassengerCardSelectionActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements CardPickerView {

    /**
     * Built on the first getCardList call, not at construction, because it looks up the list
     * inside the layout that onCreate sets; later calls return the same list.
     */
    public final Lazy<RecyclerListView<CardSelectionCommand.Card>> cardList = LazyKt.lazy(() -> {
        RecyclerListView<CardSelectionCommand.Card> list = new RecyclerListView<>(
                findViewById(android.R.id.content), R.id.card_selection_list, (parent, viewType) -> new ChoiceRow(parent));
        // Cards whose enabled flag is false are drawn at 40% opacity but keep their row; passing a
        // null detail makes ChoiceRow hide the detail line.
        list.binder = (item, row) -> {
            CardSelectionCommand.Card card = (CardSelectionCommand.Card) item;
            ((ChoiceRow) row).show(card.title, null, card.selected);
            ((ChoiceRow) row).itemView.setAlpha(card.enabled ? 1f : 0.4f);
        };
        return list;
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.card_selection);
    }

    @Override
    public ItemListView<CardSelectionCommand.Card> getCardList() {
        return cardList.getValue();
    }
}
