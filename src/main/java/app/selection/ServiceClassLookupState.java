package app.selection;

import model.PickupTimestamp;

/**
 * What the service classes of an order are looked up for: the region and the destination.
 */
public final class ServiceClassLookupState {
    public final Object region;
    /**
     * Both fields are kept as given and neither is checked for null here.
     */
    public final PickupTimestamp destination;

    public ServiceClassLookupState(Object region, PickupTimestamp destination) {
        this.region = region;
        this.destination = destination;
    }
}
