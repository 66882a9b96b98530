package regioninfo;

import java.util.ArrayList;
import java.util.List;

import api.RegionInfo;
import api.RegionInfoResponse;

import domain.Location;

/**
 * Builds the region infos of a location from the server's answer about it.
 */
public final class RegionInfoFactory {

    private RegionInfoFactory() {
    }

    /**
     * One info for the region the answer names; none when there is no answer or no region.
     */
    public static List<RegionInfo> create(RegionInfoResponse response, Location location) {
        // Never null: the list is empty or holds one info.
        List<RegionInfo> infos = new ArrayList<>();
        // Each level is checked, so a missing answer, details or region gives an empty list rather
        // than a NullPointerException.
        if (response != null && response.details != null && response.details.region != null) {
            infos.add(new RegionInfo(response.details.region, location));
        }
        return infos;
    }
}
