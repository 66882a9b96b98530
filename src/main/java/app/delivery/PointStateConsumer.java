/*
 * Reacts to the values of several RxJava streams for a MapSelectPresenter. The int type given at
 * construction selects one branch in accept. Most branches wrap the value in a WaypointAction and
 * dispatch it. Branch 0 instead pushes a pickup timestamp into the waypoint item and its time
 * controller, and branch 4 writes an inverted flag to busyFlag.
 */
package app.delivery;

import actions.WaypointAction;
import availability.ServiceAvailability;
import location.LocationAccess;
import model.PickupTimestamp;
import pickup.PickupTimeController;
import route.ItemHolder;
import util.Box;

public final class PointStateConsumer implements io.reactivex.functions.Consumer {
    /**
     * Values outside 0 to 5 go to the default branch, which expects a location response.
     */
    public final int type;
    public final MapSelectPresenter presenter;

    public PointStateConsumer(MapSelectPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                PickupTimestamp timestamp = (PickupTimestamp) obj;
                // Sets the item first, then the controller's timestamp, then select, then refresh,
                // the same order WaypointPresenter.onStart uses for its own controller.
                presenter.waypointItem.setTimestamp(timestamp, false);
                PickupTimeController controller = presenter.waypointController;
                controller.timestamp = timestamp;
                controller.select(timestamp);
                controller.refresh(true, true);
                return;
            }
            case 1: {
                Box box = (Box) obj;
                // Unwraps the boxed item, which may be null, and passes it as it is.
                ItemHolder item = (ItemHolder) box.value;
                presenter.dispatch(new WaypointAction(WaypointAction.Kind.SHOW_CURRENT_ITEM, item));
                return;
            }
            case 2: {
                Boolean working = (Boolean) obj;
                presenter.dispatch(new WaypointAction(WaypointAction.Kind.SET_POINT_STATE,
                        working.booleanValue() ? WaypointAction.PointState.WORKING : WaypointAction.PointState.IDLE));
                return;
            }
            case 3: {
                ServiceAvailability availability = (ServiceAvailability) obj;
                presenter.dispatch(new WaypointAction(WaypointAction.Kind.SHOW_SERVICE_AVAILABILITY, availability));
                return;
            }
            case 4: {
                Boolean value = (Boolean) obj;
                // The flag is stored inverted: true becomes false.
                presenter.busyFlag.update(!value);
                return;
            }
            case 5: {
                Boolean enabled = (Boolean) obj;
                presenter.dispatch(new WaypointAction(WaypointAction.Kind.ENABLE_CONFIRM, enabled));
                return;
            }
            default: {
                LocationAccess.Response response = (LocationAccess.Response) obj;
                presenter.dispatch(new WaypointAction(WaypointAction.Kind.REQUEST_LOCATION_SERVICES, response));
                return;
            }
        }
    }
}
