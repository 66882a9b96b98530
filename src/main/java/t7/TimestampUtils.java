package t7;

import app.region.WaypointState;

/**
 * Checks on waypoint states.
 */
public final class TimestampUtils {
    private TimestampUtils() {
    }

    /**
     * Whether the state has no waypoint: it is null or holds no item.
     */
    public static boolean isNull(WaypointState state) {
        // The null check comes first, so a null state never reaches getItem.
        return state == null || state.getItem() == null;
    }
}
