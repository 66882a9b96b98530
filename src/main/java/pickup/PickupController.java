package pickup;

import domain.PlaceDetails;

import model.PickupTimestamp;

/**
 * Holds the chosen pickup point with its place details and tells the listener about changes; a
 * point chosen while details load waits in {@code pendingTimestamp}.
 */
public abstract class PickupController {
    public PlaceDetails details;
    public PickupTimestamp timestamp;
    /**
     * A point chosen while details load waits here until it can be applied.
     */
    public PickupTimestamp pendingTimestamp;
    /**
     * May be null; the shown subclass checks it before telling it anything.
     */
    public PickupListener listener;

    /** Chooses the point; {@code byUser} tells whether the user picked it. */
    public abstract void apply(PickupTimestamp timestamp, boolean byUser);
}
