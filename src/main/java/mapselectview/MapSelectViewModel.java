package mapselectview;

import actions.WaypointAction;
import app.ride.map.MapPresenter;
import events.Event;
import events.EventSource;
import intents.WaypointEvent;
import io.reactivex.Observable;
import viewevents.MapSelectEvent;
import viewmessages.MapSelectMessage;

/**
 * The view binder of the pick-on-map screen when it picks a stop of the trip: the same screen as
 * {@link MapPresenter} binds, spoken to with MapSelectMessages and answering with MapSelectEvents.
 */
public class MapSelectViewModel extends MapPresenter {

    public MapSelectViewModel(EventSource source) {
        super(source);
    }

    @Override
    public void handleEvent(Event event) {
        // Anything other than a MapSelectMessage goes to the parent unchanged.
        if (!(event instanceof MapSelectMessage)) {
            super.handleEvent(event);
            return;
        }
        // The event's type must be a MapSelectMessage.Type, or the cast fails.
        switch ((MapSelectMessage.Type) event.type) {
            case SHOW_CURRENT_ITEM:
                super.handleEvent(new WaypointAction(WaypointAction.Kind.SHOW_CURRENT_ITEM, event.payload));
                break;
            case ENABLE_CONFIRM:
                super.handleEvent(new WaypointAction(WaypointAction.Kind.ENABLE_CONFIRM, event.payload));
                break;
            // Every other message type sets the waypoint type: a PICKUP payload selects the
            // pickup, and any other payload, null included, selects a stop.
            default:
                WaypointAction.Place place = event.payload == MapSelectMessage.WaypointType.PICKUP
                        ? WaypointAction.Place.PICKUP : WaypointAction.Place.STOP;
                super.handleEvent(new WaypointAction(WaypointAction.Kind.SET_WAYPOINT_TYPE, place));
                break;
        }
    }

    /**
     * Exit, confirm and location results as the stop's presenter reads them (a location update
     * that found the user says location services are on); that presenter hears the moves of the
     * map from {@code mapMoves} and hands them to the trip.
     */
    @Override
    public Observable<WaypointEvent> userActions() {
        // Map moves are dropped. Each remaining type maps to the MapSelectEvent.Type at the same
        // ordinal, so the two enums must keep the same order. A location update becomes a result
        // that is true only when the update carries a location.
        return super.userActions()
                .filter(action -> action.type != WaypointEvent.Type.MAP_MOVED)
                .map(action -> (WaypointEvent) new MapSelectEvent(
                        MapSelectEvent.Type.values()[((WaypointEvent.Type) action.type).ordinal()],
                        action.type == WaypointEvent.Type.LOCATION_UPDATE
                                ? new location.LocationRequest.Result(((location.LocationAccess.Update) action.payload).location != null)
                                : action.payload));
    }
}
