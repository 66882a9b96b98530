package jb;

import java.util.function.Supplier;

import app.map.layers.MapLayerModule;

import model.Address;

/**
 * Builds the address picker that the edit-place screen opens to look up its place's address,
 * starting from the address the place has (null for a new place).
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
        // Makes a new picker on each call. A null address opens it empty; otherwise the address is
        // wrapped with null as the second argument. The context must be a ScreenHost of AppState
        // and AppActions for the cast to hold.
        return new app.delivery.TripPresenter((xa.ScreenHost<yh.AppState, yh.AppActions>) module.context,
                address != null ? new zd.Address(address, null) : null);
    }
}
