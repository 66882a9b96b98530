package proto;

import java.util.List;

import model.Stop;

/**
 * A route as the protocol carries it: its stops in order; {@code stops} may be null.
 */
public final class Route {
    /**
     * The stops in route order; may be null.
     */
    public final List<Stop> stops;

    public Route(List<Stop> stops) {
        this.stops = stops;
    }
}
