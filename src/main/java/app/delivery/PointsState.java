package app.delivery;

import java.util.List;

/**
 * The route points of the order as the map shows them.
 */
public final class PointsState {
    public final List<Object> points;

    public PointsState(List<Object> points) {
        // The list is kept as given, so later changes to it show here.
        this.points = points;
    }
}
