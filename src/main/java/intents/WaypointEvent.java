package intents;

import events.Action;

/**
 * What the user did on the pick-on-map screen: left it (the exit button), confirmed the point
 * under the pin, or got a location update (payload: the update).
 */
public class WaypointEvent extends Action {

    /**
     * The types, in the order the pick-on-map presenter switches on.
     */
    public enum Type {
        /**
         * The presenter switches on these types, so reordering or inserting them changes what it
         * does.
         */
        EXIT,
        CONFIRM,
        LOCATION_UPDATE,
        /** The map under the pin moved (payload: the mapevents.MapEvent). */
        MAP_MOVED
    }

    /**
     * The type is an Object, so nothing limits it to these constants.
     */
    public WaypointEvent(Object type, Object payload) {
        super(type, payload);
    }
}
