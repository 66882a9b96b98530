package lb;

import ni.LocationSource;

/**
 * What the home screen asks its location source for: the destinations it offers.
 */
public final class LocationQuery {
    public final LocationSource source;

    /**
     * Keeps the home screen's location source as passed.
     */
    public LocationQuery(LocationSource source) {
        this.source = source;
    }
}
