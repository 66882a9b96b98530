/*
 * Turns pickup changes into redraws: onChanged ignores the place details and timestamp and only
 * asks the held presenter to render.
 */
package model;

import app.delivery.WaypointPresenter;

import domain.PlaceDetails;

import pickup.PickupListener;

/**
 * Tells the pick-on-map presenter that its pickup choice changed, so it redraws.
 */
public final class FunctionWrapper implements PickupListener {
    /**
     * Typed as the shared base presenter so the presenter from either constructor can be rendered.
     */
    public final app.presenter.BasePresenter<?> presenter;

    public FunctionWrapper(WaypointPresenter presenter) {
        this.presenter = presenter;
    }

    public FunctionWrapper(app.delivery.MapSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(PlaceDetails details, PickupTimestamp timestamp) {
        presenter.render();
    }
}
