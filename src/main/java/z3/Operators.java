package z3;

import io.reactivex.functions.Function;

import model.PickupTimestamp;

/**
 * Keys by which the home screen tells pickup changes apart: a route update follows a move of the
 * pickup point, a registration check a change of the pickup's time.
 */
public final class Operators {
    /**
     * Points with the same latitude and longitude share a key; accuracy and time are ignored. For
     * example 1.5 and 2.0 give "1.5,2.0".
     */
    public static final Function<PickupTimestamp, Object> ROUTE_KEY =
            point -> point.latitude + "," + point.longitude;
    public static final Function<PickupTimestamp, Object> REGISTRATION_KEY = point -> point.time;

    private Operators() {
    }
}
