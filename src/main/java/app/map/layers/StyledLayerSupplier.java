/*
 * Builds a trip page from the owner's context and a TripViewModel, chosen by type. Type 0 gives
 * the default details page, type 1 the trip stops page, and any other code a trip overlay that
 * fades in.
 */
package app.map.layers;

import app.delivery.DefaultDetailsPresenter;
import app.delivery.TripStopsPresenter;

import java.util.function.Supplier;

import overlay.TripOverlayPresenter;

import trip.TripViewModel;

import ui.LayoutDirectional;

public final class StyledLayerSupplier implements Supplier {
    public final MapLayerModule owner;
    public final TripViewModel style;
    public final int type;

    /**
     * Both constructor branches store the same fields, so the type only takes effect in get().
     */
    public StyledLayerSupplier(MapLayerModule mapLayerModule, TripViewModel tripViewModel, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.owner = mapLayerModule;
                this.style = tripViewModel;
                return;
            default:
                this.owner = mapLayerModule;
                this.style = tripViewModel;
                return;
        }
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return new DefaultDetailsPresenter(this.owner.context, this.style);
            case 1:
                return new TripStopsPresenter(this.owner.context, this.style);
            default:
                // Only the overlay sets a transition; the details and stops pages keep their
                // presenters' defaults.
                TripOverlayPresenter overlayPresenter = new TripOverlayPresenter(this.owner.context, this.style);
                overlayPresenter.transition = LayoutDirectional.Transition.FADE;
                return overlayPresenter;
        }
    }
}
