package app.places;

import cc.FlagProperty;
import cc.ObservableProperty;
import cc.ViewModelFactory;

import app.views.DetailPresenter;

import ij.PlaceBindings;
import ij.PlaceRowBinders;

/**
 * Holds the bound properties for the places screen. The list section renders favorite rows, and
 * the flag drives the empty-state view.
 */
public class PlacesViewModel extends DetailPresenter<PlacesView> {
    public ObservableProperty<PlacesView, PlacesView>.ListSection<PlacesPresenter.FavoritePlaceItem, PlacesView.Row, PlacesView.ItemType> placesSection;
    public FlagProperty favoritesSection;

    public PlacesViewModel(ViewModelFactory<PlacesView> factory) {
        super(factory);
        PlaceRowBinders placesKey = PlaceRowBinders.ROW_BINDER;
        placesSection = new ObservableProperty.ListSection<>(this, placesKey);
        PlaceBindings favoritesKey = PlaceBindings.EMPTY_STATE_BINDER;
        this.favoritesSection = new FlagProperty<>(this, favoritesKey);
    }
}
