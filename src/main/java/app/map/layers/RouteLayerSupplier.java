/*
 * Serves two unrelated roles, fixed by the constructor. The MapLayerModule constructor sets type
 * 0, and get() then builds a trip item presenter for the given index. The StopListScreen
 * constructor sets type 1, and get() then produces a stop entry. owner and style are held as
 * Object, so get() casts them back by type, and only the pairing each constructor sets up keeps
 * those casts valid.
 */
package app.map.layers;

import delivery.TripItemPresenter;

import formatting.StopFormatter;

import java.util.function.Supplier;

import java.util.List;

import model.Stop;

import presenters.OrderPresenter;

import stops.StopListScreen;

import trip.TripViewModel;

import ui.LayoutDirectional;

public final class RouteLayerSupplier implements Supplier {
    public final int index;
    public final Object owner;
    public final Object style;
    public final int type;

    public RouteLayerSupplier(MapLayerModule mapLayerModule, TripViewModel tripViewModel, int i) {
        this.type = 0;
        this.owner = mapLayerModule;
        this.style = tripViewModel;
        this.index = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                // Type 0 casts owner to MapLayerModule and style to TripViewModel, and passes the
                // index on unchanged.
                OrderPresenter orderPresenter = new TripItemPresenter(((MapLayerModule) this.owner).context, (TripViewModel) this.style, this.index);
                orderPresenter.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return orderPresenter;
            default:
                // When detailed is false, the list and index are never read and the value comes
                // from getFallback().
                StopListScreen stopListScreen = (StopListScreen) this.owner;
                List list = (List) this.style;
                int position = this.index;
                // list.get(position) throws IndexOutOfBoundsException for an index outside the
                // list, but only in detailed mode.
                return stopListScreen.detailed ? StopFormatter.format(stopListScreen.context, (Stop) list.get(position), false, true).build() : stopListScreen.getFallback().getValue();
        }
    }

    public RouteLayerSupplier(StopListScreen stopListScreen, List list, int i) {
        this.type = 1;
        this.owner = stopListScreen;
        this.style = list;
        this.index = i;
    }
}
