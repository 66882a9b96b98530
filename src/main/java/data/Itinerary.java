package data;

import java.util.List;

/**
 * The progress of an order's route: its legs, in order.
 */
public final class Itinerary {
    /**
     * Null until set, like every field here.
     */
    public List<Leg> legs;
}
