package viewmessages;

import events.Event;

/**
 * What the stop's pick-on-map presenter tells its screen: the stop now under the pin (an
 * ItemHolder), whether confirming is enabled (Boolean), and whether the stop is the pickup or a
 * drop-off (WaypointType).
 */
public class MapSelectMessage extends Event {
    public enum Type {
        SHOW_CURRENT_ITEM,
        ENABLE_CONFIRM,
        SET_WAYPOINT_TYPE
    }

    /**
     * Tells the screen whether the stop being picked is the pickup or a drop-off.
     */
    public enum WaypointType {
        PICKUP,
        DROPOFF
    }

    /**
     * The payload's type depends on the Type: an ItemHolder, a Boolean or a WaypointType.
     */
    public MapSelectMessage(Type type, Object payload) {
        super(type, payload);
    }
}
