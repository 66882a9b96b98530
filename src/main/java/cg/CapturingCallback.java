package cg;

import java.util.function.BiConsumer;

import app.places.PlacesPresenter;

import places.SavedPlacesView;

/**
 * Fills a row of the saved-places list from its item: the place's name on the first line and its
 * address on the second.
 */
public final class CapturingCallback implements BiConsumer<Object, Object> {
    public final PlacesPresenter presenter;

    public CapturingCallback(PlacesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object row, Object item) {
        SavedPlacesView.SavedPlaceItem view = (SavedPlacesView.SavedPlaceItem) row;
        PlacesPresenter.FavoritePlaceItem place = (PlacesPresenter.FavoritePlaceItem) item;
        view.getFirstAddressLine().setValue(place.label);
        view.getSecondAddressLine().setValue(place.address != null ? place.address.toText() : null);
    }
}
