package vh;

/**
 * Asks whether a car can pick the user up at the given pickup point.
 */
public final class PickupQuery {
    /**
     * Holds the pickup as given, of any type, with no check.
     */
    public final Object pickup;

    public PickupQuery(Object pickup) {
        this.pickup = pickup;
    }
}
