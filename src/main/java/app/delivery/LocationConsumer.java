/*
 * Consumer for WaypointPresenter streams, with kind choosing the branch. Kind 0 applies a pickup
 * time to the points layer and to the bottom-sheet controller. Any other kind posts a request to
 * turn on location services, carrying the received result.
 */
package app.delivery;

import actions.WaypointAction;
import app.presenter.BasePresenter;
import location.LocationRequest;
import model.PickupTimestamp;
import pickup.PickupTimeController;
import io.reactivex.functions.Consumer;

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

				// The map layer and the sheet get the same timestamp, with the layer updated
				// first.
				n.pointsLayer.update(timestamp, false);

				// The controller keeps the time in its field and selects it before refreshing.
				PickupTimeController controller = n.bottomSheet;
				controller.timestamp = timestamp;
				controller.select(timestamp);
				controller.refresh(true, true);

				return;
			}
			default:
			{
				BasePresenter n = this.owner;
				// The result object is passed unchanged as the action payload.
				LocationRequest.Result error = (LocationRequest.Result) obj;
				WaypointAction.Kind actionable = WaypointAction.Kind.REQUEST_LOCATION_SERVICES;
				WaypointAction viewData = new WaypointAction(actionable, error);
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
