package viewevents;


/**
 * What the user did on the pick-on-map screen of a stop: left it, confirmed the point, or answered
 * the location-services request (payload: location.LocationRequest.Result).
 */
public class MapSelectEvent extends intents.WaypointEvent {
    /** In the order the presenter switches on. */
    public enum Type {
        CANCEL,
        CONFIRM,
        LOCATION_RESULT
    }

    /**
     * Passes the type and payload to the waypoint event as given.
     */
    public MapSelectEvent(Type type, Object payload) {
        super(type, payload);
    }
}
