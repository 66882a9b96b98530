package actions;

import events.Event;

/**
 * What the pick-on-map presenter tells its screen: which kind of point is picked, the point under
 * the pin, whether the pin is still working, whether the point is served, whether confirm is
 * enabled, and a request to turn on location services.
 */
public class WaypointAction extends Event {

    /**
     * The kinds, in the order the screen's binder (app.ride.map.MapPresenter) switches on.
     */
    public enum Kind {
        /**
         * Keep this order: the screen's map binder switches on it.
         */
        SET_WAYPOINT_TYPE,
        SHOW_CURRENT_ITEM,
        SHOW_SERVICE_AVAILABILITY,
        SET_POINT_STATE,
        ENABLE_CONFIRM,
        REQUEST_LOCATION_SERVICES
    }

    /**
     * The kind of point being picked (payload of SET_WAYPOINT_TYPE).
     */
    public enum Place {
        /**
         * The payload of SET_WAYPOINT_TYPE: which point the pin sets.
         */
        PICKUP,
        DESTINATION,
        STOP,
        PLACE
    }

    /**
     * Whether the pin is still looking up its point (payload of SET_POINT_STATE).
     */
    public enum PointState {
        /**
         * The payload of SET_POINT_STATE; WORKING while the pin is still looking up its point.
         */
        IDLE,
        WORKING
    }

    public WaypointAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
