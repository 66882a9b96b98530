package ij;

import java.util.List;

import observable.ObservableProperty;

import places.SavedPlacesView;

import ui.ItemListView;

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
        Object widget = ((SavedPlacesView) view).savedPlaces();
        ObservableProperty.ListSection section = (ObservableProperty.ListSection) property;
        if (widget instanceof ItemListView) {
            section.listView = (ItemListView) widget;
            ((ItemListView) widget).setItems((List) section.items);
        }
    }
}
