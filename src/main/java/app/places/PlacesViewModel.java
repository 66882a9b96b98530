/*
 * Holds the saved-places screen state: a list section whose rows are bound by ROW_BINDER, and a
 * flag bound by EMPTY_STATE_BINDER that PlacesPresenter sets true when the list has no places.
 */
package app.places;

import observable.FlagProperty;
import observable.ObservableProperty;
import observable.ViewModelFactory;

import app.views.DetailPresenter;

import ij.PlaceBindings;
import ij.PlaceRowBinders;

import places.SavedPlacesView;

public class PlacesViewModel extends DetailPresenter<SavedPlacesView> {
    public ObservableProperty<SavedPlacesView, SavedPlacesView>.ListSection<PlacesPresenter.FavoritePlaceItem, SavedPlacesView.SavedPlaceItem, SavedPlacesView.ItemType> placesSection;
    public FlagProperty favoritesSection;

    public PlacesViewModel(ViewModelFactory<SavedPlacesView> factory) {
        super(factory);
        PlaceRowBinders placesKey = PlaceRowBinders.ROW_BINDER;
        placesSection = new ListSection(placesKey);
        PlaceBindings favoritesKey = PlaceBindings.EMPTY_STATE_BINDER;
        this.favoritesSection = new FlagProperty<>(this, favoritesKey);
    }
}
