package app.lookup;

import app.delivery.CompletionPresenter;

import io.reactivex.functions.Consumer;

import model.PlaceLocation;

/**
 * Takes the place that the address lookup found into the edit-place presenter, shows it and
 * updates whether the place can be saved.
 */
public final class PlaceInfoConsumer implements Consumer<Object> {
    public final CompletionPresenter owner;

    public PlaceInfoConsumer(CompletionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object result) {
        // The cast throws ClassCastException if the lookup emits anything but a PlaceLocation.
        owner.placeInfo = (PlaceLocation) result;
        // The place is stored first, so showing it and the save state both read the new place.
        owner.showPlaceInfo();
        owner.updateSaveState();
    }
}
