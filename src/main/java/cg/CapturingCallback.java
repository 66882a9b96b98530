package cg;

import java.util.function.BiConsumer;

import app.places.PlacesPresenter;

import places.SavedPlacesView;

/**
 * Fills a row of the saved-places list from its item: the place's name on the first line and its
 * address on the second; or, made with order ids, a filter of the orders with those ids.
 */
public final class CapturingCallback implements BiConsumer<Object, Object>, io.reactivex.functions.Predicate<Object> {
    public final PlacesPresenter presenter;

    /**
     * The order ids an order must have to pass as a filter; null for a row filler.
     */
    public final java.util.Collection<zd.OrderId> ids;

    public CapturingCallback(PlacesPresenter presenter) {
        this.presenter = presenter;
        this.ids = null;
    }

    /**
     * A filter that passes the orders (sg.Order) whose id is among the ids.
     */
    public CapturingCallback(java.util.Collection<zd.OrderId> ids) {
        this.presenter = null;
        this.ids = ids;
    }

    @Override
    public boolean test(Object order) {
        // This is always false for a row filler, since ids is null then. A non-Order argument
        // throws ClassCastException.
        return ids != null && ids.contains(((sg.Order) order).data.id);
    }

    @Override
    public void accept(Object row, Object item) {
        // Both casts throw ClassCastException unless called with a saved-place row and a favorite
        // place item.
        SavedPlacesView.SavedPlaceItem view = (SavedPlacesView.SavedPlaceItem) row;
        PlacesPresenter.FavoritePlaceItem place = (PlacesPresenter.FavoritePlaceItem) item;
        view.getFirstAddressLine().setValue(place.label);
        // A place without an address leaves the second line null, not empty.
        view.getSecondAddressLine().setValue(place.address != null ? place.address.toText() : null);
    }
}
