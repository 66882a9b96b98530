package app.delivery;

import app.location.LocationRequest;
import app.model.PickupTimestamp;
import app.mvp.Presenter;
import app.pickup.PickupTimeController;
import app.viewstate.WaypointViewState;
import io.reactivex.functions.Consumer;

/**
 * Kind 0 applies a pickup time; any other kind asks the view to request location services with the
 * given result.
 */
public final class LocationConsumer implements Consumer {
    public final int kind;
    public final WaypointPresenter owner;

	@Override
	public final void accept(Object obj) {

		switch (this.kind) {
			case 0:
			{
				WaypointPresenter n = this.owner;
				PickupTimestamp timestamp = (PickupTimestamp) obj;

				n.pointsLayer.setPickupTime(timestamp, false);

				// The controller keeps the time both in its field and through setTime before
				// refreshing.
				PickupTimeController controller = n.bottomSheet;
				controller.time = timestamp;
				controller.setTime(timestamp);
				controller.refresh(true, true);

				return;
			}
			default:
			{
				Presenter n = this.owner;
				LocationRequest.Result error = (LocationRequest.Result) obj;
				WaypointViewState.Type actionable = WaypointViewState.Type.REQUEST_LOCATION_SERVICES;
				WaypointViewState viewData = new WaypointViewState(actionable, error);
				n.post(viewData);

				return;
			}
		}
	}

	public LocationConsumer(WaypointPresenter waypointpresenter, int kind1) {

		super();

		this.kind = kind1;
		this.owner = waypointpresenter;
	}
}
