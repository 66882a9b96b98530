/*
 * Consumer for TripStopsPresenter whose kind picks the job. Kind 0 works out from the emitted
 * stops state whether stops are required, and any other kind asks the presenter to refresh its
 * stops.
 */
package app.delivery;

import io.reactivex.functions.Consumer;

public final class TripStopsConsumer implements Consumer {

    public final int kind;
    public final TripStopsPresenter presenter;

    public TripStopsConsumer(TripStopsPresenter stopsPresenter, int n) {
        this.kind = n;
        this.presenter = stopsPresenter;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                TripStopsPresenter presenter = this.presenter;
                app.region.StopsState tripStopsState = (app.region.StopsState) value;
                // Example: a null or EMPTY state counts as required, as does a trip whose settings
                // say REQUIRED; any other requirement gives false.
                presenter.stopsRequired = tripStopsState == null
                        || tripStopsState == app.region.StopsState.EMPTY
                        || tripStopsState.trip.settings.stopsRequirement == vh.Requirement.REQUIRED;
                return;
            }
            default: {
                TripStopsPresenter temp = this.presenter;
                temp.refreshStops();
                return;
            }
        }
    }
}
