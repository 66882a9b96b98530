package app.mvp;

import java.util.function.Supplier;

import app.delivery.CompletionPresenter;
import app.map.layers.MapLayerModule;

import model.Place;

/**
 * Builds the edit-place presenter that the saved-places list opens: a null place adds a new one,
 * any other place is edited.
 */
public final class PlacePicker implements Supplier<CompletionPresenter> {
    public final MapLayerModule module;
    public final Place place;

    public PlacePicker(MapLayerModule module, Place place) {
        this.module = module;
        this.place = place;
    }

    @Override
    public CompletionPresenter get() {
        // A new presenter on each call; the place is passed on as it is, and null means a new
        // place is added.
        return new CompletionPresenter(module.context, place);
    }
}
