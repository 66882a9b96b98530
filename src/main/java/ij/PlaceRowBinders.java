package ij;

import observable.ObservableProperty;

import places.SavedPlacesView;

import ui.ItemListView;

import contract.ListContract;
import contract.SavedPlacesContract;

/**
 * Binds the saved-places section to the screen's list: the list widget becomes the section's
 * list view and shows the section's items.
 */
public final class PlaceRowBinders implements java.util.function.BiConsumer<Object, Object> {

    public static final PlaceRowBinders ROW_BINDER = new PlaceRowBinders();

    private PlaceRowBinders() {
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void accept(Object view, Object property) {
        // The widget may be an ItemListView, a SavedPlacesContract, both or neither; each matching
        // kind is bound, and neither binds nothing.
        Object widget = ((SavedPlacesView) view).savedPlaces();
        ObservableProperty.ListSection section = (ObservableProperty.ListSection) property;
        if (widget instanceof ItemListView) {
            // The section keeps the widget as its list view, and the widget shows the section's
            // own items list.
            section.listView = (ItemListView) widget;
            ((ItemListView) widget).setItems(section.items);
        }
        if (widget instanceof SavedPlacesContract) {
            bindPlaces((SavedPlacesContract) widget, section);
        }
    }

    /**
     * Fills the rows with the section's row binder; a tap on a row asks to edit it (by position),
     * a swipe asks to delete its item; a pending swipe demo starts and reports when shown.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bindPlaces(SavedPlacesContract list, ObservableProperty.ListSection section) {
        // The row binder is set only when the item listener is a BiConsumer; otherwise the list
        // keeps its own.
        if (section.itemListener instanceof java.util.function.BiConsumer) {
            list.setRowBinder((java.util.function.BiConsumer) section.itemListener);
        }
        list.setListener(new ListContract.Listener() {
            @Override
            public void onItemClicked(Object item) {
                // indexOf goes by equals: an item gone from the list sends nothing, and with equal
                // items the first position is sent.
                int position = section.items.indexOf(item);
                if (position >= 0) {
                    section.editRequests.onNext(position);
                }
            }

            @Override
            public void onItemSwiped(int position) {
                // A swipe position outside the current items is dropped rather than throwing.
                if (position >= 0 && position < section.items.size()) {
                    section.deleteRequests.onNext(section.items.get(position));
                }
            }

            @Override
            public void onItemMoved(int from, int to) {
            }
        });
        if (section.swipeDemoPending) {
            // Cleared before the demo starts, so binding again does not replay it.
            section.swipeDemoPending = false;
            list.startSwipeDemo(() -> section.swipeDemoShown.onNext(kotlin.Unit.INSTANCE));
        }
    }
}
