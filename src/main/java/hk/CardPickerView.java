package hk;

import aj.CardSelectionCommand;

import ui.ItemListView;

import views.HasToolbar;

/**
 * The card picker as its binder sees it: the toolbar's back and add card buttons and the list of
 * cards.
 */
public interface CardPickerView extends HasToolbar {
    /**
     * Its rows are the card selection command's cards.
     */
    ItemListView<CardSelectionCommand.Card> getCardList();
}
