package route;

import java.util.Collections;
import java.util.List;

/**
 * The route of the current order on the map: its points and the order; {@link #EMPTY} shows none.
 */
public final class RouteState {
    /**
     * Shared empty state: its point list is immutable and it has no order.
     */
    public static final RouteState EMPTY = new RouteState(Collections.emptyList(), null);

    public final List<?> points;
    public final Object order;

    public RouteState(List<?> points, Object order) {
        this.points = points;
        this.order = order;
    }
}
