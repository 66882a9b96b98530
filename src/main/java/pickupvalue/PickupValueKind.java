package pickupvalue;

/**
 * The kinds of change the pickup and destination fields send to their presenters: a new value or
 * a change of focus.
 */
public final class PickupValueKind {
    private PickupValueKind() {
    }

    /** Action types of the pickup and destination fields. */
    public enum Type {
        /**
         * Each field has its own pair of types, so the type alone tells pickup from destination.
         */
        PICKUP_VALUE_CHANGED,
        PICKUP_FOCUS_CHANGED,
        DESTINATION_VALUE_CHANGED,
        DESTINATION_FOCUS_CHANGED
    }
}
