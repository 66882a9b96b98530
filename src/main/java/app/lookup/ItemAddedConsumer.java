package app.lookup;

import app.delivery.OrderHistoryPresenter;

import io.reactivex.functions.Consumer;

import sg.Item;

/**
 * Adds each newly saved card to the presenter's list.
 */
public final class ItemAddedConsumer implements Consumer<Item> {
    public final OrderHistoryPresenter presenter;

    public ItemAddedConsumer(OrderHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Item item) {
        // Each item is added as it arrives; duplicates are not filtered here.
        presenter.addItem(item);
    }
}
