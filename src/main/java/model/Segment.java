package model;

import java.util.List;

/**
 * A part of a route on the map: its points in order.
 */
public class Segment {
    public final List<GeoPoint> points;

    public Segment(List<GeoPoint> points) {
        // The list is kept, not copied, so later changes the caller makes to it show here.
        this.points = points;
    }
}
