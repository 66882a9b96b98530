package jb;

import java.util.function.Supplier;

import app.map.layers.MapLayerModule;

import model.Address;

/**
 * Builds the address picker that the edit-place screen opens to look up its place's address,
 * starting from the address the place has (null for a new place). The address picker
 * (app.delivery.TripPresenter, built as new TripPresenter(module.context, address)) is not in the
 * build yet, so asking for it fails.
 */
public final class PlaceOperationStarter implements Supplier<Object> {
    public final MapLayerModule module;
    public final Address address;

    public PlaceOperationStarter(MapLayerModule module, Address address) {
        this.module = module;
        this.address = address;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("The address picker is not in the build yet");
    }
}
