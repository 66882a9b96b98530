package api;

import domain.Location;

import entities.TradeDetails;

/**
 * The region that serves a location, as the server described it.
 */
public class RegionInfo implements app.region.Region {
    public final TradeDetails region;
    /**
     * The location the region was asked for, kept beside its details.
     */
    public final Location location;

    public RegionInfo(TradeDetails region, Location location) {
        this.region = region;
        this.location = location;
    }
}
