package app.model;

/**
 * A pickup point with its time, under the name a stop's pickup uses.
 */
public class PickupTimestamp extends model.PickupTimestamp {
    public PickupTimestamp(double latitude, double longitude, float radius, long time) {
        // Adds nothing to the parent; all values are passed straight through.
        super(latitude, longitude, radius, time);
    }
}
