package app.geo;

import api.RegionInfo;

import domain.Location;

/**
 * Tells whether a region info answers for a location.
 */
public final class RegionMatcher {

    private RegionMatcher() {
    }

    /** True when the region info is known and was given for this location. */
    public static boolean contains(Location location, RegionInfo region) {
        // A null region or location never matches; otherwise the info's location must equal this
        // one.
        return region != null && location != null && location.equals(region.location);
    }
}
